/*
 * Turns a view and a layout id into the matching generated data-binding object for this module's
 * 43 layouts. A static table maps each known layout id to a small case number. getDataBinder looks
 * that number up, requires the view's tag to name the same layout, and constructs the binding
 * class for it. Layout ids the table does not know yield null, and collectDependencies supplies
 * three other mappers whose layouts can be served there. The array overload never builds a
 * binding; it only checks that a known layout's first view carries a tag.
 */
package cz.garrimex.envelope;

import databinding.ActivityMainBinding;
import databinding.ActivitySplashBinding;
import databinding.DialogBonusPopupBinding;
import databinding.DialogDepositRedirectionBinding;
import databinding.DialogFavouriteInfoBinding;
import databinding.DialogRestrictedUserBinding;
import databinding.DialogUpdateWebBinding;
import databinding.FragmentCheckPinBinding;
import databinding.FragmentChoosePinBinding;
import databinding.FragmentFilterDialogBinding;
import databinding.FragmentGameDetailBinding;
import databinding.FragmentJackpotsBinding;
import databinding.FragmentLoginBinding;
import databinding.FragmentPasswordResetBinding;
import databinding.FragmentRewardsBinding2;
import databinding.FragmentSearchBinding;
import databinding.FragmentSimpleLoginBinding;
import databinding.FragmentWidgetBinding;
import databinding.ItemBonusBinding;
import databinding.ItemBonusDetailBulletBinding;
import databinding.ItemBonusDetailHeaderBinding;
import databinding.ItemBonusDetailMainHeaderBinding;
import databinding.ItemBonusDetailStepBinding;
import databinding.ItemContestBonusLoadingBinding;
import databinding.ItemFavouriteEmptyListBinding;
import databinding.ItemFilterChipBinding;
import databinding.ItemFilterDialogItemBinding;
import databinding.ItemFilterMoreBinding;
import databinding.ItemFiltersBinding;
import databinding.ItemJackpotBannerTotalHeaderBinding;
import databinding.ItemJackpotCarouselButtonBinding;
import databinding.ItemJackpotGamesButtonBinding;
import databinding.ItemJackpotTitleBinding;
import databinding.ItemJackpotValueBinding;
import databinding.ItemListTypeCarouselBinding;
import databinding.ItemLoadingBinding;
import databinding.ItemPasswordRequirementBinding;
import databinding.ItemSectionHeaderBinding;
import databinding.ItemSuggestionsChipBinding;
import databinding.ItemTopListOptionBinding;
import databinding.ItemWideSectionHeaderBinding;
import databinding.LayoutLoadingErrorBinding;
import databinding.LayoutProgressBarBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIdConstants;

/**
 * Holds no state apart from the shared static table, which is filled once when the class loads and
 * only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout id to its case number in getDataBinder.
  private static final SparseIntArray layoutIdMap = new SparseIntArray(43);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
    // mean "not one of these layouts". Each number here must match the switch case that builds the
    // same layout's binding. The initial capacity of 43 equals the entry count, so the array need
    // not grow. If two constants had the same value, the later put would overwrite the earlier
    // entry.
    layoutIdMap.put(LayoutIdConstants.activity_main, 1);
    layoutIdMap.put(LayoutIdConstants.activity_splash, 2);
    layoutIdMap.put(LayoutIdConstants.dialog_bonus_popup, 3);
    layoutIdMap.put(LayoutIdConstants.dialog_deposit_redirection, 4);
    layoutIdMap.put(LayoutIdConstants.dialog_favourite_info, 5);
    layoutIdMap.put(LayoutIdConstants.dialog_restricted_user, 6);
    layoutIdMap.put(LayoutIdConstants.dialog_update_web, 7);
    layoutIdMap.put(LayoutIdConstants.fragment_check_pin, 8);
    layoutIdMap.put(LayoutIdConstants.fragment_choose_pin, 9);
    layoutIdMap.put(LayoutIdConstants.fragment_filter_dialog, 10);
    layoutIdMap.put(LayoutIdConstants.fragment_game_detail, 11);
    layoutIdMap.put(LayoutIdConstants.fragment_jackpots, 12);
    layoutIdMap.put(LayoutIdConstants.fragment_login, 13);
    layoutIdMap.put(LayoutIdConstants.fragment_password_reset, 14);
    // fragment_rewards maps to case 15, whose binding class is FragmentRewardsBinding2. The case
    // number, not the class name, ties the two together.
    layoutIdMap.put(LayoutIdConstants.fragment_rewards, 15);
    layoutIdMap.put(LayoutIdConstants.fragment_search, 16);
    layoutIdMap.put(LayoutIdConstants.fragment_simple_login, 17);
    layoutIdMap.put(LayoutIdConstants.fragment_widget, 18);
    layoutIdMap.put(LayoutIdConstants.item_bonus, 19);
    layoutIdMap.put(LayoutIdConstants.item_bonus_detail_bullet, 20);
    layoutIdMap.put(LayoutIdConstants.item_bonus_detail_header, 21);
    layoutIdMap.put(LayoutIdConstants.item_bonus_detail_main_header, 22);
    layoutIdMap.put(LayoutIdConstants.item_bonus_detail_step, 23);
    layoutIdMap.put(LayoutIdConstants.item_contest_bonus_loading, 24);
    layoutIdMap.put(LayoutIdConstants.item_favourite_empty_list, 25);
    layoutIdMap.put(LayoutIdConstants.item_filter_chip, 26);
    layoutIdMap.put(LayoutIdConstants.item_filter_dialog_item, 27);
    layoutIdMap.put(LayoutIdConstants.item_filter_more, 28);
    layoutIdMap.put(LayoutIdConstants.item_filters, 29);
    layoutIdMap.put(LayoutIdConstants.item_jackpot_banner_total_header, 30);
    layoutIdMap.put(LayoutIdConstants.item_jackpot_carousel_button, 31);
    layoutIdMap.put(LayoutIdConstants.item_jackpot_games_button, 32);
    layoutIdMap.put(LayoutIdConstants.item_jackpot_title, 33);
    layoutIdMap.put(LayoutIdConstants.item_jackpot_value, 34);
    layoutIdMap.put(LayoutIdConstants.item_list_type_carousel, 35);
    layoutIdMap.put(LayoutIdConstants.item_loading, 36);
    layoutIdMap.put(LayoutIdConstants.item_password_requirement, 37);
    layoutIdMap.put(LayoutIdConstants.item_section_header, 38);
    layoutIdMap.put(LayoutIdConstants.item_suggestions_chip, 39);
    layoutIdMap.put(LayoutIdConstants.item_top_list_option, 40);
    layoutIdMap.put(LayoutIdConstants.item_wide_section_header, 41);
    layoutIdMap.put(LayoutIdConstants.layout_loading_error, 42);
    // This is the last entry. Adding a layout means a new put with the next number, 44, plus a
    // matching case and tag check in getDataBinder.
    layoutIdMap.put(LayoutIdConstants.layout_progress_bar, 43);
  }

  /**
   * Resolves a view with a single root. It returns a new binding, returns null for a layout id
   * absent from the table, or throws when a known layout's view has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id not put in the static block gives the default 0, while
    // LayoutIdConstants.fragment_login gives 13.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only table hits go on. Everything else drops to the final return null without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case checks it. It is typed Object, and a
      // tag that is not a String simply fails the equals test in its case.
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, so a known layout never reaches the null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" plus the layout name plus
      // "_0" exactly, or an IllegalArgumentException quotes the tag received. A match constructs
      // the binding with the given component and view.
      switch(localizedLayoutId) {
        // For activity_main the table gives 1. A view tagged "layout/activity_main_0" yields an
        // ActivityMainBinding, while a view tagged "layout/activity_splash_0" throws here even
        // though that tag is valid for case 2.
        case  1:  {
          if ("layout/activity_main_0".equals(tag)) {
            // A new binding is created on each call and nothing is cached, so two calls with the
            // same view produce two objects.
            return new ActivityMainBinding(component, view);
          }
          // The message concatenates the tag, which calls its toString, so a tag that is not a
          // String is shown in its string form.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2:  {
          // This case mirrors case 1 with the splash layout's name. Only the tag string, the
          // message and the class change from case to case.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3:  {
          if ("layout/dialog_bonus_popup_0".equals(tag)) {
            return new DialogBonusPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bonus_popup is invalid. Received: " + tag);
        }
        case  4:  {
          if ("layout/dialog_deposit_redirection_0".equals(tag)) {
            return new DialogDepositRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deposit_redirection is invalid. Received: " + tag);
        }
        case  5:  {
          if ("layout/dialog_favourite_info_0".equals(tag)) {
            return new DialogFavouriteInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favourite_info is invalid. Received: " + tag);
        }
        case  6:  {
          if ("layout/dialog_restricted_user_0".equals(tag)) {
            return new DialogRestrictedUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restricted_user is invalid. Received: " + tag);
        }
        case  7:  {
          if ("layout/dialog_update_web_0".equals(tag)) {
            return new DialogUpdateWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_web is invalid. Received: " + tag);
        }
        case  8:  {
          if ("layout/fragment_check_pin_0".equals(tag)) {
            return new FragmentCheckPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_pin is invalid. Received: " + tag);
        }
        case  9:  {
          if ("layout/fragment_choose_pin_0".equals(tag)) {
            return new FragmentChoosePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_pin is invalid. Received: " + tag);
        }
        case  10:  {
          if ("layout/fragment_filter_dialog_0".equals(tag)) {
            return new FragmentFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_dialog is invalid. Received: " + tag);
        }
        case  11:  {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  12:  {
          if ("layout/fragment_jackpots_0".equals(tag)) {
            return new FragmentJackpotsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jackpots is invalid. Received: " + tag);
        }
        case  13:  {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  14:  {
          if ("layout/fragment_password_reset_0".equals(tag)) {
            return new FragmentPasswordResetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  15:  {
          if ("layout/fragment_rewards_0".equals(tag)) {
            return new FragmentRewardsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
        }
        case  16:  {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  17:  {
          if ("layout/fragment_simple_login_0".equals(tag)) {
            return new FragmentSimpleLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_login is invalid. Received: " + tag);
        }
        case  18:  {
          if ("layout/fragment_widget_0".equals(tag)) {
            return new FragmentWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget is invalid. Received: " + tag);
        }
        case  19:  {
          if ("layout/item_bonus_0".equals(tag)) {
            return new ItemBonusBinding(component, view);
          }
          // Tags are compared as whole strings, so a layout whose name starts like another's, such
          // as item_bonus and item_bonus_detail_bullet, cannot match the wrong case.
          throw new IllegalArgumentException("The tag for item_bonus is invalid. Received: " + tag);
        }
        case  20:  {
          if ("layout/item_bonus_detail_bullet_0".equals(tag)) {
            return new ItemBonusDetailBulletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_detail_bullet is invalid. Received: " + tag);
        }
        case  21:  {
          if ("layout/item_bonus_detail_header_0".equals(tag)) {
            return new ItemBonusDetailHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_detail_header is invalid. Received: " + tag);
        }
        case  22:  {
          if ("layout/item_bonus_detail_main_header_0".equals(tag)) {
            return new ItemBonusDetailMainHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_detail_main_header is invalid. Received: " + tag);
        }
        case  23:  {
          if ("layout/item_bonus_detail_step_0".equals(tag)) {
            return new ItemBonusDetailStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_detail_step is invalid. Received: " + tag);
        }
        case  24:  {
          if ("layout/item_contest_bonus_loading_0".equals(tag)) {
            return new ItemContestBonusLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contest_bonus_loading is invalid. Received: " + tag);
        }
        case  25:  {
          if ("layout/item_favourite_empty_list_0".equals(tag)) {
            return new ItemFavouriteEmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favourite_empty_list is invalid. Received: " + tag);
        }
        case  26:  {
          if ("layout/item_filter_chip_0".equals(tag)) {
            return new ItemFilterChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
        }
        case  27:  {
          if ("layout/item_filter_dialog_item_0".equals(tag)) {
            return new ItemFilterDialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_dialog_item is invalid. Received: " + tag);
        }
        case  28:  {
          if ("layout/item_filter_more_0".equals(tag)) {
            return new ItemFilterMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_more is invalid. Received: " + tag);
        }
        case  29:  {
          if ("layout/item_filters_0".equals(tag)) {
            return new ItemFiltersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filters is invalid. Received: " + tag);
        }
        case  30:  {
          if ("layout/item_jackpot_banner_total_header_0".equals(tag)) {
            return new ItemJackpotBannerTotalHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_banner_total_header is invalid. Received: " + tag);
        }
        case  31:  {
          if ("layout/item_jackpot_carousel_button_0".equals(tag)) {
            return new ItemJackpotCarouselButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_carousel_button is invalid. Received: " + tag);
        }
        case  32:  {
          if ("layout/item_jackpot_games_button_0".equals(tag)) {
            return new ItemJackpotGamesButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_games_button is invalid. Received: " + tag);
        }
        case  33:  {
          if ("layout/item_jackpot_title_0".equals(tag)) {
            return new ItemJackpotTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_title is invalid. Received: " + tag);
        }
        case  34:  {
          if ("layout/item_jackpot_value_0".equals(tag)) {
            return new ItemJackpotValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_value is invalid. Received: " + tag);
        }
        case  35:  {
          if ("layout/item_list_type_carousel_0".equals(tag)) {
            return new ItemListTypeCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_type_carousel is invalid. Received: " + tag);
        }
        case  36:  {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  37:  {
          if ("layout/item_password_requirement_0".equals(tag)) {
            return new ItemPasswordRequirementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_password_requirement is invalid. Received: " + tag);
        }
        case  38:  {
          if ("layout/item_section_header_0".equals(tag)) {
            return new ItemSectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_header is invalid. Received: " + tag);
        }
        case  39:  {
          if ("layout/item_suggestions_chip_0".equals(tag)) {
            return new ItemSuggestionsChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggestions_chip is invalid. Received: " + tag);
        }
        case  40:  {
          if ("layout/item_top_list_option_0".equals(tag)) {
            return new ItemTopListOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_list_option is invalid. Received: " + tag);
        }
        case  41:  {
          if ("layout/item_wide_section_header_0".equals(tag)) {
            return new ItemWideSectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wide_section_header is invalid. Received: " + tag);
        }
        case  42:  {
          if ("layout/layout_loading_error_0".equals(tag)) {
            return new LayoutLoadingErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_error is invalid. Received: " + tag);
        }
        // Case 43 is the highest number put in the table, so the switch covers exactly the numbers
        // 1 to 43.
        case  43:  {
          if ("layout/layout_progress_bar_0".equals(tag)) {
            return new LayoutProgressBarBinding(component, view);
          }
          // Each case either returns or throws, so no case can fall through into the next one.
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every switch case for the
    // numbers 1 to 43 returns or throws.
    return null;
  }

  /**
   * Overload for a layout spread across several root views. No path in it builds a binding, so a
   * binding object is never returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, where 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, including known layouts whose first view is
    // tagged.
    return null;
  }

  /**
   * Lists the other mappers for layouts this one does not own. A new list is built on each call,
   * so changing the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper shipped with the data-binding library's base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the core package, whose layouts are resolved there, not here.
    result.add(new cz.garrimex.core.DataBinderMapperImpl());
    // Added last, at index 2 of the returned list.
    result.add(new cz.garrimex.hry.googlereview.DataBinderMapperImpl());
    return result;
  }
}
