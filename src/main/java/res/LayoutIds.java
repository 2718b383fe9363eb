package res;

import cz.garrimex.hry.R;

/**
 * The layouts that DataBinderMapperImpl maps to binding classes, by name; one field for each
 * layout whose binding is in the build.
 */
public final class LayoutIds {
    public static int activity_main = R.layout.activity_main;
    public static int activity_splash = R.layout.activity_splash;
    public static int dialog_update = R.layout.dialog_update;
    public static int dialog_error_report = R.layout.dialog_error_report;
    public static int dialog_contact_support = R.layout.dialog_contact_support;
    public static int dialog_consent = R.layout.dialog_consent;
    public static int fragment_notifications_onboarding = R.layout.fragment_notifications_onboarding;
    public static int fragment_chat = R.layout.fragment_chat;
    public static int item_chat_agent_message = R.layout.item_chat_agent_message;
    public static int item_chat_button = R.layout.item_chat_button;
    public static int item_chat_typing = R.layout.item_chat_typing;
    public static int item_chat_user_message = R.layout.item_chat_user_message;
    public static int item_session_expired = R.layout.item_session_expired;
    public static int fragment_games = R.layout.fragment_games;
    public static int item_banner = R.layout.item_banner;
    public static int item_banner_calverio = R.layout.item_banner_calverio;
    public static int item_banner_calverio_check = R.layout.item_banner_calverio_check;
    public static int item_banner_calverio_point = R.layout.item_banner_calverio_point;
    public static int item_banner_contents = R.layout.item_banner_contents;
    public static int item_banner_viewpager = R.layout.item_banner_viewpager;
    public static int item_carousel = R.layout.item_carousel;
    public static int item_favourite_empty_list = R.layout.item_favourite_empty_list;
    public static int item_filter_chip = R.layout.item_filter_chip;
    public static int item_filter_dialog_item = R.layout.item_filter_dialog_item;
    public static int item_filters = R.layout.item_filters;
    public static int item_game_narrow = R.layout.item_game_narrow;
    public static int item_game_wide = R.layout.item_game_wide;
    public static int item_jackpot_banner_highest = R.layout.item_jackpot_banner_highest;
    public static int item_jackpot_banner_total = R.layout.item_jackpot_banner_total;
    public static int item_jackpot_banners = R.layout.item_jackpot_banners;
    public static int item_jackpot_in_filter = R.layout.item_jackpot_in_filter;
    public static int item_loading = R.layout.item_loading;
    public static int item_primary_banners_viewpager = R.layout.item_primary_banners_viewpager;
    public static int item_suggestions_chip = R.layout.item_suggestions_chip;
    public static int item_section_header = R.layout.item_section_header;
    public static int item_wide_section_header = R.layout.item_wide_section_header;
    public static int layout_game_item_jackpot_badge = R.layout.layout_game_item_jackpot_badge;
    public static int layout_loading_error = R.layout.layout_loading_error;
    public static int fragment_login = R.layout.fragment_login;
    public static int layout_progress_bar = R.layout.layout_progress_bar;
    public static int fragment_password_reset = R.layout.fragment_password_reset;
    public static int item_password_requirement = R.layout.item_password_requirement;
    public static int fragment_pdf_reader = R.layout.fragment_pdf_reader;
    public static int fragment_calverio = R.layout.fragment_calverio;
    public static int dialog_bonus_popup = R.layout.dialog_bonus_popup;
    public static int fragment_bonus_detail = R.layout.fragment_bonus_detail;
    public static int item_bonus_detail_header = R.layout.item_bonus_detail_header;
    public static int item_bonus_detail_main_header = R.layout.item_bonus_detail_main_header;
    public static int item_bonus_detail_step = R.layout.item_bonus_detail_step;
    public static int item_bonus_detail_condition = R.layout.item_bonus_detail_condition;
    public static int item_bonus_detail_valid_for = R.layout.item_bonus_detail_valid_for;
    public static int fragment_rewards = R.layout.fragment_rewards;
    public static int item_bonus = R.layout.item_bonus;
    public static int item_contest_header = R.layout.item_contest_header;
    public static int item_contest_leader_board_header = R.layout.item_contest_leader_board_header;
    public static int item_contest_empty_leader_board_message = R.layout.item_contest_empty_leader_board_message;
    public static int item_contest_leader_board_player = R.layout.item_contest_leader_board_player;
    public static int item_contest_leader_board_divider = R.layout.item_contest_leader_board_divider;
    public static int item_contest_description = R.layout.item_contest_description;
    public static int item_contest_upcoming_carousel = R.layout.item_contest_upcoming_carousel;
    public static int item_contest_finished = R.layout.item_contest_finished;
    public static int item_contest_empty = R.layout.item_contest_empty;
    public static int item_contest_bonus_loading = R.layout.item_contest_bonus_loading;
    public static int item_contest_bonus_error = R.layout.item_contest_bonus_error;
    public static int item_list_type_carousel = R.layout.item_list_type_carousel;
    public static int item_top_list_option = R.layout.item_top_list_option;
    public static int item_contest_description_row = R.layout.item_contest_description_row;
    public static int item_contest_upcoming_contest = R.layout.item_contest_upcoming_contest;
    public static int fragment_upcoming_contest = R.layout.fragment_upcoming_contest;
}
