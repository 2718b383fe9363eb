/*
 * Turns a layout resource id plus an inflated root view into the matching generated
 * ViewDataBinding, and answers the reverse lookups the data binding runtime asks for.
 * getDataBinder first maps the resource id to a small local number through layoutIdMap. It then
 * requires a tag on the root and picks one of two creator methods by (number - 1) / 50. The
 * creator compares the tag with that number's exact "layout/<name>_0" string and either constructs
 * the binding or throws. The View[] overload serves layouts whose bindings take several roots,
 * while getLayoutId and convertBrIdToString read two static tables built on first use.
 */
package cz.garrimex.hry;

import databinding.ItemBannerBinding;
import databinding.ItemContestLeaderBoardHeaderBinding;
import databinding.ItemSplitScreenEmptyBinding;
/*~
import databinding.DialogSplitScreenBinding;
~*/
import databinding.SplitScreenBinding;
import databinding.ItemBannerBonusomatBinding;
import databinding.ItemContestLeaderBoardPlayerBinding;
/*~
import databinding.ItemSplitScreenGameBinding;
~*/
import databinding.ItemSplitScreenBinding;
import databinding.DialogUpdateBinding;
import databinding.ItemBannerBonusomatCheckBinding;
import databinding.ItemContestUpcomingCarouselBinding;
import databinding.ItemSuggestionsChipBinding;
import app.databinding.BonusDetailBinding;
import app.databinding.CounterBinding;
import app.databinding.UpcomingContestItemBinding;
import app.databinding.BonusListItemBinding;
import app.databinding.WebBonusBinding;
import app.databinding.BonusItemBinding;
import app.databinding.BonusSummaryBinding;
import app.databinding.BonusViewStateBinding;
import app.databinding.ChatInputBinding;
import app.databinding.BannerBinding;
import app.databinding.ChipBinding;
import app.databinding.ProductImageBinding;
import app.databinding.PinCheckerBinding;
import app.databinding.InfoItemBinding;
import app.databinding.ChipBadgeBinding;
/*~
import app.databinding.PinChooserStatusBindingImpl;
~*/
import app.databinding.PinChooserLayoutBindingImpl;
import app.databinding.TitleBindingImpl;
import app.databinding.ButtonListBindingImpl;
import app.databinding.ResultStatusBindingImpl;
import app.databinding.FavouritesListBindingImpl;
import app.databinding.LabelBinding;
import app.databinding.JackpotGameItemBinding;
import app.databinding.ToggleBinding;
import app.databinding.PlayerBinding;
import app.databinding.IconPairBinding;
/*~
import app.databinding.StatusBinding;
~*/
import app.databinding.FilterBinding;
import app.databinding.GameTileLayoutBinding;
import app.databinding.ScoreTickerBindingImpl;
import app.databinding.GameDetailBindingImpl;
import app.databinding.TitleBindingImpl2;
import app.databinding.ScoreBoardBindingImpl;
import app.databinding.GameListBindingImpl;
import app.databinding.GamesListBindingImpl;
import app.databinding.JackpotResultBindingImpl;
import app.databinding.JackpotsBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.UserItemBinding;
import app.databinding.TabsBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MyAccountBinding2;
import app.databinding.ActionButtonBinding;
import app.databinding.BonusListButtonBinding2;
import app.databinding.NotificationsOnboardingBinding;
import app.databinding.TypingIndicatorBinding;
import app.databinding.ButtonContainerBinding;
import app.databinding.AgeLimitBinding;
import app.databinding.AgeLimitStateBinding;
import app.databinding.PasswordResetFragmentBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.ItemTickerBinding;
import app.databinding.BonusPopupContentBinding;
import app.databinding.PdfBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.TitleBinding2;
import app.databinding.ConsentBinding;
import app.databinding.ContestBinding;
import app.databinding.RegistrationBinding;
import app.databinding.ProgressBinding;
import app.databinding.TickerCardBinding;
import app.databinding.ContactSupportBinding;
import app.databinding.SeldaRelBinding;
import app.databinding.ResultRowBinding;
import app.databinding.MergeListBinding;
import app.databinding.SearchBinding;
import app.databinding.TextPairBinding;
import app.databinding.SummaryBinding;
import app.databinding.DepositMethodsBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.AnnouncementBinding;
import app.databinding.PasswordResetBinding2;
import app.databinding.ReportDialogBinding;
import app.databinding.SimpleLoginBinding;
import app.databinding.ContestDetailBinding;
import app.databinding.TabPagerBinding;
import app.databinding.FavouriteInfoBinding;
import app.databinding.UpcomingContestBinding;
import app.databinding.ButtonPanelBinding;
/*~
import app.databinding.TextPairBinding2;
~*/
import app.databinding.GameRedirectBinding;
import app.databinding.WebPageBinding;
import app.databinding.BetSummaryBinding;
import app.databinding.AmountTextBinding;
/*~
import app.databinding.ScrollButtonsBinding;
~*/
import app.databinding.WidgetBinding;
import app.databinding.InfoBinding;
import app.databinding.ValueTextBinding;
import app.databinding.RestrictionsBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can call it. The class has no instance
 * fields, so every instance answers identically from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource ids from LayoutIds and values are the local numbers the switch statements
   * use. SparseIntArray.get returns 0 for an absent key, so local numbers start at 1 and 0 means
   * the layout is not handled by this mapper. The capacity of 100 only presizes the array.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(100);

  // The /*~ ... ~*/ blocks hold the layouts whose binding classes are not in the build yet
  // (imports, map entries, cases and the two module mappers); open a block as its bindings join.

  static {
    // Each number must equal the case label that builds this layout's binding: activity_main is 1
    // here and case 1 in createBindingGroupOne. If an entry is renumbered without moving its case,
    // the root is checked against another layout's tag, and the check throws
    // IllegalArgumentException.
    layoutIdMap.put(LayoutIds.activity_main, 1);
    layoutIdMap.put(LayoutIds.activity_splash, 2);
    layoutIdMap.put(LayoutIds.dialog_age_confirmation, 3);
    layoutIdMap.put(LayoutIds.dialog_bonus_popup, 4);
    layoutIdMap.put(LayoutIds.dialog_consent, 5);
    layoutIdMap.put(LayoutIds.dialog_contact_support, 6);
    layoutIdMap.put(LayoutIds.dialog_contest_games, 7);
    layoutIdMap.put(LayoutIds.dialog_deposit_redirection, 8);
    layoutIdMap.put(LayoutIds.dialog_error_report, 9);
    layoutIdMap.put(LayoutIds.dialog_favourite_info, 10);
    // A gap in the numbers does no harm. The switches only match numbers that some put assigns,
    // and layoutIdMap.get never yields a number that was not put.
    layoutIdMap.put(LayoutIds.dialog_game_redirection, 11);
/*~
    layoutIdMap.put(LayoutIds.dialog_pin, 12);
~*/
    layoutIdMap.put(LayoutIds.dialog_restricted_user, 13);
    layoutIdMap.put(LayoutIds.dialog_split_screen, 14);
    layoutIdMap.put(LayoutIds.dialog_update, 15);
    // Numbers 16 to 38 cover the fragment layouts, and all of them land in group index 0, because
    // (38 - 1) / 50 is 0.
    layoutIdMap.put(LayoutIds.fragment_bonus_detail, 16);
    layoutIdMap.put(LayoutIds.fragment_calverio, 17);
    layoutIdMap.put(LayoutIds.fragment_chat, 18);
    layoutIdMap.put(LayoutIds.fragment_check_pin, 19);
    layoutIdMap.put(LayoutIds.fragment_choose_pin, 20);
    layoutIdMap.put(LayoutIds.fragment_favourites, 21);
    layoutIdMap.put(LayoutIds.fragment_filter_dialog, 22);
    layoutIdMap.put(LayoutIds.fragment_game_detail, 23);
    layoutIdMap.put(LayoutIds.fragment_games, 24);
    layoutIdMap.put(LayoutIds.fragment_jackpots, 25);
    layoutIdMap.put(LayoutIds.fragment_login, 26);
    layoutIdMap.put(LayoutIds.fragment_my_account, 27);
    layoutIdMap.put(LayoutIds.fragment_notifications_onboarding, 28);
    layoutIdMap.put(LayoutIds.fragment_password_reset, 29);
    layoutIdMap.put(LayoutIds.fragment_pdf_reader, 30);
    layoutIdMap.put(LayoutIds.fragment_registration, 31);
    layoutIdMap.put(LayoutIds.fragment_rewards, 32);
    layoutIdMap.put(LayoutIds.fragment_search, 33);
    layoutIdMap.put(LayoutIds.fragment_settings, 34);
    layoutIdMap.put(LayoutIds.fragment_simple_login, 35);
    layoutIdMap.put(LayoutIds.fragment_upcoming_contest, 36);
    layoutIdMap.put(LayoutIds.fragment_widget, 37);
    layoutIdMap.put(LayoutIds.fragment_widget_redirection, 38);
    layoutIdMap.put(LayoutIds.item_banner, 39);
    layoutIdMap.put(LayoutIds.item_banner_calverio, 40);
    layoutIdMap.put(LayoutIds.item_banner_calverio_check, 41);
    layoutIdMap.put(LayoutIds.item_banner_calverio_point, 42);
    // item_banner_contents (43) is a layout whose binding constructor takes an array of roots, so
    // it also has a case in the View[] overload of getDataBinder.
    layoutIdMap.put(LayoutIds.item_banner_contents, 43);
    layoutIdMap.put(LayoutIds.item_banner_viewpager, 44);
    layoutIdMap.put(LayoutIds.item_bonus, 45);
    layoutIdMap.put(LayoutIds.item_bonus_detail_condition, 46);
    layoutIdMap.put(LayoutIds.item_bonus_detail_header, 47);
    layoutIdMap.put(LayoutIds.item_bonus_detail_main_header, 48);
    layoutIdMap.put(LayoutIds.item_bonus_detail_step, 49);
    // 50 is the last number of group one: (50 - 1) / 50 = 0. The next entry, 51, gives (51 - 1) /
    // 50 = 1 and is built by createBindingGroupTwo.
    layoutIdMap.put(LayoutIds.item_bonus_detail_valid_for, 50);
    layoutIdMap.put(LayoutIds.item_carousel, 51);
    layoutIdMap.put(LayoutIds.item_chat_agent_message, 52);
    layoutIdMap.put(LayoutIds.item_chat_button, 53);
    layoutIdMap.put(LayoutIds.item_chat_typing, 54);
    layoutIdMap.put(LayoutIds.item_chat_user_message, 55);
    layoutIdMap.put(LayoutIds.item_contest_bonus_error, 56);
    layoutIdMap.put(LayoutIds.item_contest_bonus_loading, 57);
    layoutIdMap.put(LayoutIds.item_contest_description, 58);
    layoutIdMap.put(LayoutIds.item_contest_description_row, 59);
    layoutIdMap.put(LayoutIds.item_contest_empty, 60);
    layoutIdMap.put(LayoutIds.item_contest_empty_leader_board_message, 61);
    layoutIdMap.put(LayoutIds.item_contest_finished, 62);
    layoutIdMap.put(LayoutIds.item_contest_header, 63);
    layoutIdMap.put(LayoutIds.item_contest_leader_board_divider, 64);
    layoutIdMap.put(LayoutIds.item_contest_leader_board_header, 65);
    layoutIdMap.put(LayoutIds.item_contest_leader_board_player, 66);
    layoutIdMap.put(LayoutIds.item_contest_upcoming_carousel, 67);
    layoutIdMap.put(LayoutIds.item_contest_upcoming_contest, 68);
    layoutIdMap.put(LayoutIds.item_favourite_empty_list, 69);
    layoutIdMap.put(LayoutIds.item_filter_chip, 70);
    layoutIdMap.put(LayoutIds.item_filter_dialog_item, 71);
    layoutIdMap.put(LayoutIds.item_filters, 72);
    layoutIdMap.put(LayoutIds.item_game_narrow, 73);
    layoutIdMap.put(LayoutIds.item_game_wide, 74);
    layoutIdMap.put(LayoutIds.item_jackpot_banner_highest, 75);
    layoutIdMap.put(LayoutIds.item_jackpot_banner_total, 76);
    layoutIdMap.put(LayoutIds.item_jackpot_banner_total_header, 77);
    layoutIdMap.put(LayoutIds.item_jackpot_banners, 78);
    layoutIdMap.put(LayoutIds.item_jackpot_carousel_button, 79);
    layoutIdMap.put(LayoutIds.item_jackpot_games_button, 80);
    layoutIdMap.put(LayoutIds.item_jackpot_in_filter, 81);
    layoutIdMap.put(LayoutIds.item_jackpot_title, 82);
    layoutIdMap.put(LayoutIds.item_jackpot_value, 83);
    layoutIdMap.put(LayoutIds.item_list_type_carousel, 84);
    layoutIdMap.put(LayoutIds.item_loading, 85);
    layoutIdMap.put(LayoutIds.item_password_requirement, 86);
    layoutIdMap.put(LayoutIds.item_primary_banners_viewpager, 87);
/*~
    layoutIdMap.put(LayoutIds.item_report, 88);
~*/
    layoutIdMap.put(LayoutIds.item_section_header, 89);
    layoutIdMap.put(LayoutIds.item_session_expired, 90);
    layoutIdMap.put(LayoutIds.item_split_screen_empty, 91);
    layoutIdMap.put(LayoutIds.item_split_screen_game, 92);
    layoutIdMap.put(LayoutIds.item_suggestions_chip, 93);
    layoutIdMap.put(LayoutIds.item_top_list_option, 94);
    layoutIdMap.put(LayoutIds.item_wide_section_header, 95);
    // layout_game_item_jackpot_badge (96) is the second array-of-roots layout, so both
    // getDataBinder overloads handle it.
    layoutIdMap.put(LayoutIds.layout_game_item_jackpot_badge, 96);
/*~
    layoutIdMap.put(LayoutIds.layout_jackpot_loading_error, 97);
~*/
    layoutIdMap.put(LayoutIds.layout_loading_error, 98);
    // 99 is the highest number put, so (99 - 1) / 50 = 1 is the largest group index getDataBinder
    // can compute from this map.
    layoutIdMap.put(LayoutIds.layout_progress_bar, 99);
/*~
    layoutIdMap.put(LayoutIds.merge_loading_error, 100);
~*/
  }

  /**
   * Returns the mappers the data binding runtime consults besides this one, so that layouts and
   * variable ids defined outside this module can also be resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 only presizes the list; its size is the number of add calls that actually
    // run.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new base adapter mapper is created on each call, so repeated calls return distinct
    // instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
/*~
    result.add(new cz.garrimex.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.hry.googlereview.DataBinderMapperImpl());
~*/
    return result;
  }

  /**
   * Builds the binding for a layout inflated with a single root. view must be that root, and
   * layoutId is a resource id such as LayoutIds.fragment_games. Returns null when layoutId is not
   * in layoutIdMap.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 from SparseIntArray.get, and the next check treats that as
    // not handled here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero skips all work and returns null; layoutIdMap only stores positive numbers, so a
    // positive result means the layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped here. A root of some other
      // layout with no tag therefore gets null, not an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag is a hard error, never a null result, because the
        // creator methods cannot pick a binding without comparing the tag.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created by one method per group of 50 layouts
      int lookupOffset = (localizedLayoutId - 1) / 50;
      // For fragment_games, local number 24 gives (24 - 1) / 50 = 0 and goes to group one. For
      // item_carousel, 51 gives 50 / 50 = 1 and goes to group two. Integer division keeps 50 in
      // group 0, and subtracting 1 first is what puts 50 there and not in group 1.
      switch(lookupOffset) {
        case 0: {
          // Local numbers 1 to 50.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Local numbers 51 to 100.
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      } // end case
    }
    // Reached for unmapped ids and for any group index other than 0 or 1. A local number of 101 or
    // more would compute index 2 and end here with null.
    return null;
  }
  /**
   * Handles local numbers 1 to 50. Every case follows one pattern: the tag must equal the exact
   * "layout/<name>_0" string for that layout, and then the binding is constructed from the
   * component and the root. Any other tag, such as one from a different layout, throws an
   * IllegalArgumentException that names the expected layout and echoes the tag received.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // equals is called on the string literal, so a tag that is not a String never matches and
        // falls through to the throw. The caller has already ruled out a null tag.
        if ("layout/activity_main_0".equals(tag)) {
          return new MainDrawerBinding(component, view);
        }
        // If a splash root were passed with the activity_main id, the message would report
        // "layout/activity_splash_0" as the received tag.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new AgeLimitStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 3: {
        // activity_splash (2) and dialog_age_confirmation (3) build different bindings. Swapping
        // their numbers in layoutIdMap would make each root fail the other's tag check.
        if ("layout/dialog_age_confirmation_0".equals(tag)) {
          return new AgeLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_age_confirmation is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dialog_bonus_popup_0".equals(tag)) {
          return new BonusPopupContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bonus_popup is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dialog_consent_0".equals(tag)) {
          return new ConsentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_contact_support_0".equals(tag)) {
          return new ContactSupportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_support is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_contest_games_0".equals(tag)) {
          return new ContestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contest_games is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_deposit_redirection_0".equals(tag)) {
          return new DepositMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deposit_redirection is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dialog_error_report_0".equals(tag)) {
          return new ReportDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error_report is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dialog_favourite_info_0".equals(tag)) {
          return new FavouriteInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favourite_info is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_game_redirection_0".equals(tag)) {
          return new GameRedirectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_redirection is invalid. Received: " + tag);
      }
/*~
      case 12: {
        if ("layout/dialog_pin_0".equals(tag)) {
          return new ScrollButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
      }
~*/
      case 13: {
        if ("layout/dialog_restricted_user_0".equals(tag)) {
          return new RestrictionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_restricted_user is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_split_screen_0".equals(tag)) {
/*~
          return new DialogSplitScreenBinding(component, view);
~*/
          return new SplitScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_split_screen is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_bonus_detail_0".equals(tag)) {
          return new BonusDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_calverio_0".equals(tag)) {
          return new WebBonusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calverio is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new ChatInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_check_pin_0".equals(tag)) {
          return new PinCheckerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_pin is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_choose_pin_0".equals(tag)) {
          // fragment_choose_pin (20) builds PinChooserLayoutBindingImpl and fragment_check_pin
          // (19) builds PinCheckerBinding. Their tags differ only after "fragment_", so a root
          // routed to the wrong number fails here and the message shows the other layout's tag.
          return new PinChooserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_pin is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_favourites_0".equals(tag)) {
          return new FavouritesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_filter_dialog_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_dialog is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_game_detail_0".equals(tag)) {
          return new GameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_games_0".equals(tag)) {
          return new GameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_jackpots_0".equals(tag)) {
          return new JackpotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jackpots is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new MyAccountBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_notifications_onboarding_0".equals(tag)) {
          return new NotificationsOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_onboarding is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_password_reset_0".equals(tag)) {
          return new PasswordResetFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_pdf_reader_0".equals(tag)) {
          return new PdfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_reader is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new RegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_rewards_0".equals(tag)) {
          return new SeldaRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_simple_login_0".equals(tag)) {
          return new SimpleLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_login is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_upcoming_contest_0".equals(tag)) {
          return new UpcomingContestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_contest is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_widget_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_widget_redirection_0".equals(tag)) {
          return new WidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widget_redirection is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_banner_calverio_0".equals(tag)) {
          return new ItemBannerBonusomatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_calverio is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_banner_calverio_check_0".equals(tag)) {
          return new ItemBannerBonusomatCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_calverio_check is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_banner_calverio_point_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_calverio_point is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_banner_contents_0".equals(tag)) {
          // BonusItemBinding's constructor takes a View array, so the single root is wrapped in a
          // one-element array. The View[] overload passes the caller's own array to the same
          // constructor.
          return new BonusItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_banner_contents is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_banner_viewpager_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_viewpager is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_bonus_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_bonus_detail_condition_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_detail_condition is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_bonus_detail_header_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_detail_header is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_bonus_detail_main_header_0".equals(tag)) {
          return new PlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_detail_main_header is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_bonus_detail_step_0".equals(tag)) {
          return new GameTileLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_detail_step is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/item_bonus_detail_valid_for_0".equals(tag)) {
          // Case 50 is the highest number this method can receive; 51 and above go to
          // createBindingGroupTwo.
          return new TitleBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_detail_valid_for is invalid. Received: " + tag);
      }
    }
    // Returns null when no case matches the number, so such a number produces no binding and no
    // exception.
    return null;
  }

  /**
   * Handles local numbers 51 and above, with the same check-the-tag-then-construct pattern as
   * createBindingGroupOne, and throws IllegalArgumentException on a tag mismatch.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/item_carousel_0".equals(tag)) {
          // item_carousel, number 51, is the first layout routed here, since (51 - 1) / 50 = 1.
          return new GamesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_chat_agent_message_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_agent_message is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_chat_button_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_button is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_chat_typing_0".equals(tag)) {
          return new TypingIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_typing is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_chat_user_message_0".equals(tag)) {
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_user_message is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_contest_bonus_error_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_bonus_error is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_contest_bonus_loading_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_bonus_loading is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_contest_description_0".equals(tag)) {
          return new ResultRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_description is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_contest_description_row_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_description_row is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_contest_empty_0".equals(tag)) {
          return new AnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_empty is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_contest_empty_leader_board_message_0".equals(tag)) {
          return new ContestDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_empty_leader_board_message is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_contest_finished_0".equals(tag)) {
          return new ButtonPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_finished is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_contest_header_0".equals(tag)) {
          return new BetSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_header is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_contest_leader_board_divider_0".equals(tag)) {
          return new InfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_leader_board_divider is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_contest_leader_board_header_0".equals(tag)) {
          return new ItemContestLeaderBoardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_leader_board_header is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_contest_leader_board_player_0".equals(tag)) {
          return new ItemContestLeaderBoardPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_leader_board_player is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_contest_upcoming_carousel_0".equals(tag)) {
          return new ItemContestUpcomingCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_upcoming_carousel is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_contest_upcoming_contest_0".equals(tag)) {
          // The message for a mismatched root names item_contest_upcoming_contest and echoes the
          // tag received, which identifies which layout the root really came from.
          return new UpcomingContestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest_upcoming_contest is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_favourite_empty_list_0".equals(tag)) {
          return new BonusSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite_empty_list is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_filter_chip_0".equals(tag)) {
          return new ChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_filter_dialog_item_0".equals(tag)) {
          return new ChipBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_dialog_item is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_filters_0".equals(tag)) {
          return new ButtonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filters is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_game_narrow_0".equals(tag)) {
          return new JackpotGameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_narrow is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_game_wide_0".equals(tag)) {
          return new IconPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_wide is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_jackpot_banner_highest_0".equals(tag)) {
          return new ScoreTickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_banner_highest is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_jackpot_banner_total_0".equals(tag)) {
          return new ScoreBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_banner_total is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_jackpot_banner_total_header_0".equals(tag)) {
          return new JackpotResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_banner_total_header is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_jackpot_banners_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_banners is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_jackpot_carousel_button_0".equals(tag)) {
          return new BonusListButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_carousel_button is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_jackpot_games_button_0".equals(tag)) {
          return new ButtonContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_games_button is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_jackpot_in_filter_0".equals(tag)) {
          return new ItemTickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_in_filter is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_jackpot_title_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_title is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_jackpot_value_0".equals(tag)) {
          return new TickerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_jackpot_value is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_list_type_carousel_0".equals(tag)) {
          return new MergeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_type_carousel is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_loading_0".equals(tag)) {
          return new SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_password_requirement_0".equals(tag)) {
          return new PasswordResetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password_requirement is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_primary_banners_viewpager_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_primary_banners_viewpager is invalid. Received: " + tag);
      }
/*~
      case 88: {
        if ("layout/item_report_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
~*/
      case 89: {
        if ("layout/item_section_header_0".equals(tag)) {
          return new AmountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_session_expired_0".equals(tag)) {
          return new ValueTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_expired is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_split_screen_empty_0".equals(tag)) {
          return new ItemSplitScreenEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_screen_empty is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_split_screen_game_0".equals(tag)) {
/*~
          return new ItemSplitScreenGameBinding(component, view);
~*/
          return new ItemSplitScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_split_screen_game is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_suggestions_chip_0".equals(tag)) {
          return new ItemSuggestionsChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestions_chip is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_top_list_option_0".equals(tag)) {
          return new BonusListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_list_option is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_wide_section_header_0".equals(tag)) {
          return new BonusViewStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wide_section_header is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/layout_game_item_jackpot_badge_0".equals(tag)) {
          // The root is wrapped in a one-element array here too, as for item_banner_contents. The
          // array constructor is the only ProductImageBinding constructor this mapper calls.
          return new ProductImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_game_item_jackpot_badge is invalid. Received: " + tag);
      }
/*~
      case 97: {
        if ("layout/layout_jackpot_loading_error_0".equals(tag)) {
          return new PinChooserStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jackpot_loading_error is invalid. Received: " + tag);
      }
~*/
      case 98: {
        if ("layout/layout_loading_error_0".equals(tag)) {
          return new ResultStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_error is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/layout_progress_bar_0".equals(tag)) {
          // Case 99 is the highest number layoutIdMap produces, so it is the last case this method
          // can match.
          return new ToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
      }
/*~
      case 100: {
        if ("layout/merge_loading_error_0".equals(tag)) {
          // This constructor also takes an array of roots. The View[] overload handles
          // merge_loading_error too.
          return new StatusBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for merge_loading_error is invalid. Received: " + tag);
      }
~*/
    }
    // Null for any number in this range with no case.
    return null;
  }

  /**
   * Builds bindings for layouts inflated with several roots. Only local numbers 43 and 96 have
   * cases here. Every other layout, even one in layoutIdMap such as activity_main, gets null from
   * this overload, so single-root layouts must go through the View overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload: 0 means the layout is not handled here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots in the array are passed on without a
      // tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The labels must match layoutIdMap: 43 is item_banner_contents and 96 is
      // layout_game_item_jackpot_badge. This switch has no grouping because it has only two cases.
      switch(localizedLayoutId) {
        case  43: {
          if ("layout/item_banner_contents_0".equals(tag)) {
            // The caller's array is passed straight to the constructor, with its roots in the
            // caller's order.
            return new BonusItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_banner_contents is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/layout_game_item_jackpot_badge_0".equals(tag)) {
            return new ProductImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_game_item_jackpot_badge is invalid. Received: " + tag);
        }
/*~
        case  100: {
          if ("layout/merge_loading_error_0".equals(tag)) {
            return new StatusBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_loading_error is invalid. Received: " + tag);
        }
~*/
      } // end case
    }
    // Null for unknown ids and for mapped layouts with no multi-root case, for example
    // activity_main (1).
    return null;
  }

  /**
   * Layout id for a root tag such as "layout/activity_main_0", or 0 for a tag this mapper does not
   * know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag, without touching the lookup table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The tag table is therefore
    // built only when the first tag lookup happens, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; an unknown tag gives null from the map and 0 to
    // the caller.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name of a binding variable id, or null for an id this mapper does not know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table of variable-id names. Because a nested class is initialized only on first use,
   * the table is created on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all". No entry is made for id 1, so convertBrIdToString(1) returns null.
      sKeys.put(0, "_all");
      // Variable id 2 is the presenter that MainDrawerBinding.setVariable accepts.
      sKeys.put(2, "presenter");
    }
  }

  /**
   * Holds the tag-to-resource-id table behind getLayoutId, built on first use like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument only sizes the initial table; the HashMap grows as the puts below
     * exceed it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys are the same strings the creator methods compare against. For example,
      // getLayoutId("layout/activity_main_0") returns LayoutIds.activity_main, which layoutIdMap
      // turns back into 1, and case 1 accepts that tag. A key whose resource id has no layoutIdMap
      // entry would give an id that getDataBinder ignores.
      sKeys.put("layout/activity_main_0", LayoutIds.activity_main);
      sKeys.put("layout/activity_splash_0", LayoutIds.activity_splash);
      // Entries are not in local-number order. HashMap lookups do not depend on insertion order,
      // and a repeated key would replace the earlier value.
      sKeys.put("layout/dialog_update_0", LayoutIds.dialog_update);
      sKeys.put("layout/dialog_age_confirmation_0", LayoutIds.dialog_age_confirmation);
      sKeys.put("layout/dialog_game_redirection_0", LayoutIds.dialog_game_redirection);
      sKeys.put("layout/fragment_game_detail_0", LayoutIds.fragment_game_detail);
      sKeys.put("layout/item_jackpot_value_0", LayoutIds.item_jackpot_value);
      sKeys.put("layout/item_jackpot_title_0", LayoutIds.item_jackpot_title);
      sKeys.put("layout/item_jackpot_games_button_0", LayoutIds.item_jackpot_games_button);
      sKeys.put("layout/item_jackpot_carousel_button_0", LayoutIds.item_jackpot_carousel_button);
      sKeys.put("layout/item_jackpot_banner_total_header_0", LayoutIds.item_jackpot_banner_total_header);
      sKeys.put("layout/fragment_jackpots_0", LayoutIds.fragment_jackpots);
      sKeys.put("layout/dialog_favourite_info_0", LayoutIds.dialog_favourite_info);
      sKeys.put("layout/fragment_favourites_0", LayoutIds.fragment_favourites);
      sKeys.put("layout/fragment_search_0", LayoutIds.fragment_search);
      sKeys.put("layout/fragment_filter_dialog_0", LayoutIds.fragment_filter_dialog);
      sKeys.put("layout/fragment_games_0", LayoutIds.fragment_games);
      sKeys.put("layout/item_banner_0", LayoutIds.item_banner);
      sKeys.put("layout/item_banner_calverio_0", LayoutIds.item_banner_calverio);
      sKeys.put("layout/item_banner_calverio_check_0", LayoutIds.item_banner_calverio_check);
      sKeys.put("layout/item_banner_calverio_point_0", LayoutIds.item_banner_calverio_point);
      // item_banner_contents has a single tag even though its binding takes a root array. The
      // View[] overload compares views[0] against this same string.
      sKeys.put("layout/item_banner_contents_0", LayoutIds.item_banner_contents);
      sKeys.put("layout/item_banner_viewpager_0", LayoutIds.item_banner_viewpager);
      sKeys.put("layout/item_carousel_0", LayoutIds.item_carousel);
      sKeys.put("layout/item_favourite_empty_list_0", LayoutIds.item_favourite_empty_list);
      sKeys.put("layout/item_filter_chip_0", LayoutIds.item_filter_chip);
      sKeys.put("layout/item_filter_dialog_item_0", LayoutIds.item_filter_dialog_item);
      sKeys.put("layout/item_filters_0", LayoutIds.item_filters);
      sKeys.put("layout/item_game_narrow_0", LayoutIds.item_game_narrow);
      sKeys.put("layout/item_game_wide_0", LayoutIds.item_game_wide);
      sKeys.put("layout/item_jackpot_banner_highest_0", LayoutIds.item_jackpot_banner_highest);
      sKeys.put("layout/item_jackpot_banner_total_0", LayoutIds.item_jackpot_banner_total);
      sKeys.put("layout/item_jackpot_banners_0", LayoutIds.item_jackpot_banners);
      sKeys.put("layout/item_jackpot_in_filter_0", LayoutIds.item_jackpot_in_filter);
      sKeys.put("layout/item_loading_0", LayoutIds.item_loading);
      sKeys.put("layout/item_primary_banners_viewpager_0", LayoutIds.item_primary_banners_viewpager);
      sKeys.put("layout/item_suggestions_chip_0", LayoutIds.item_suggestions_chip);
      sKeys.put("layout/item_section_header_0", LayoutIds.item_section_header);
      sKeys.put("layout/item_wide_section_header_0", LayoutIds.item_wide_section_header);
      // layout_game_item_jackpot_badge, like item_banner_contents, resolves through this one tag
      // whether it is bound from one root or from several.
      sKeys.put("layout/layout_game_item_jackpot_badge_0", LayoutIds.layout_game_item_jackpot_badge);
      sKeys.put("layout/layout_loading_error_0", LayoutIds.layout_loading_error);
      sKeys.put("layout/fragment_login_0", LayoutIds.fragment_login);
      sKeys.put("layout/layout_progress_bar_0", LayoutIds.layout_progress_bar);
      sKeys.put("layout/fragment_password_reset_0", LayoutIds.fragment_password_reset);
      sKeys.put("layout/item_password_requirement_0", LayoutIds.item_password_requirement);
      sKeys.put("layout/fragment_simple_login_0", LayoutIds.fragment_simple_login);
      sKeys.put("layout/fragment_check_pin_0", LayoutIds.fragment_check_pin);
      sKeys.put("layout/fragment_choose_pin_0", LayoutIds.fragment_choose_pin);
      sKeys.put("layout/fragment_pdf_reader_0", LayoutIds.fragment_pdf_reader);
      sKeys.put("layout/fragment_calverio_0", LayoutIds.fragment_calverio);
      sKeys.put("layout/dialog_bonus_popup_0", LayoutIds.dialog_bonus_popup);
      sKeys.put("layout/fragment_bonus_detail_0", LayoutIds.fragment_bonus_detail);
      sKeys.put("layout/item_bonus_detail_header_0", LayoutIds.item_bonus_detail_header);
      sKeys.put("layout/item_bonus_detail_main_header_0", LayoutIds.item_bonus_detail_main_header);
      sKeys.put("layout/item_bonus_detail_step_0", LayoutIds.item_bonus_detail_step);
      sKeys.put("layout/item_bonus_detail_condition_0", LayoutIds.item_bonus_detail_condition);
      sKeys.put("layout/item_bonus_detail_valid_for_0", LayoutIds.item_bonus_detail_valid_for);
      sKeys.put("layout/fragment_rewards_0", LayoutIds.fragment_rewards);
      sKeys.put("layout/item_bonus_0", LayoutIds.item_bonus);
      sKeys.put("layout/item_contest_header_0", LayoutIds.item_contest_header);
      sKeys.put("layout/item_contest_leader_board_header_0", LayoutIds.item_contest_leader_board_header);
      sKeys.put("layout/item_contest_empty_leader_board_message_0", LayoutIds.item_contest_empty_leader_board_message);
      sKeys.put("layout/item_contest_leader_board_player_0", LayoutIds.item_contest_leader_board_player);
      sKeys.put("layout/item_contest_leader_board_divider_0", LayoutIds.item_contest_leader_board_divider);
      sKeys.put("layout/item_contest_description_0", LayoutIds.item_contest_description);
      sKeys.put("layout/item_contest_upcoming_carousel_0", LayoutIds.item_contest_upcoming_carousel);
      sKeys.put("layout/item_contest_finished_0", LayoutIds.item_contest_finished);
      sKeys.put("layout/item_contest_empty_0", LayoutIds.item_contest_empty);
      sKeys.put("layout/item_contest_bonus_loading_0", LayoutIds.item_contest_bonus_loading);
      sKeys.put("layout/item_contest_bonus_error_0", LayoutIds.item_contest_bonus_error);
      sKeys.put("layout/item_list_type_carousel_0", LayoutIds.item_list_type_carousel);
      sKeys.put("layout/item_top_list_option_0", LayoutIds.item_top_list_option);
      sKeys.put("layout/item_contest_description_row_0", LayoutIds.item_contest_description_row);
      sKeys.put("layout/item_contest_upcoming_contest_0", LayoutIds.item_contest_upcoming_contest);
      sKeys.put("layout/fragment_upcoming_contest_0", LayoutIds.fragment_upcoming_contest);
      sKeys.put("layout/dialog_consent_0", LayoutIds.dialog_consent);
      sKeys.put("layout/dialog_contact_support_0", LayoutIds.dialog_contact_support);
      sKeys.put("layout/dialog_contest_games_0", LayoutIds.dialog_contest_games);
      sKeys.put("layout/dialog_deposit_redirection_0", LayoutIds.dialog_deposit_redirection);
      sKeys.put("layout/dialog_error_report_0", LayoutIds.dialog_error_report);
      sKeys.put("layout/dialog_restricted_user_0", LayoutIds.dialog_restricted_user);
      // dialog_split_screen resolves to the resource id that layoutIdMap numbers 14, whose case
      // builds SplitScreenBinding.
      sKeys.put("layout/dialog_split_screen_0", LayoutIds.dialog_split_screen);
      sKeys.put("layout/fragment_chat_0", LayoutIds.fragment_chat);
      sKeys.put("layout/fragment_my_account_0", LayoutIds.fragment_my_account);
      sKeys.put("layout/fragment_notifications_onboarding_0", LayoutIds.fragment_notifications_onboarding);
      sKeys.put("layout/fragment_registration_0", LayoutIds.fragment_registration);
      sKeys.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
      sKeys.put("layout/fragment_widget_0", LayoutIds.fragment_widget);
      sKeys.put("layout/fragment_widget_redirection_0", LayoutIds.fragment_widget_redirection);
      sKeys.put("layout/item_chat_agent_message_0", LayoutIds.item_chat_agent_message);
      sKeys.put("layout/item_chat_button_0", LayoutIds.item_chat_button);
      sKeys.put("layout/item_chat_typing_0", LayoutIds.item_chat_typing);
      sKeys.put("layout/item_chat_user_message_0", LayoutIds.item_chat_user_message);
      sKeys.put("layout/item_session_expired_0", LayoutIds.item_session_expired);
      sKeys.put("layout/item_split_screen_empty_0", LayoutIds.item_split_screen_empty);
      // A new layout needs three matching pieces: a key here, a number in layoutIdMap, and a case
      // that compares the same tag string. If one is absent, getLayoutId, getDataBinder and the
      // tag checks disagree about that layout.
      sKeys.put("layout/item_split_screen_game_0", LayoutIds.item_split_screen_game);
    }
  }
}
