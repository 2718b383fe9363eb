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
    public static int fragment_login = R.layout.fragment_login;
    public static int layout_progress_bar = R.layout.layout_progress_bar;
    public static int fragment_password_reset = R.layout.fragment_password_reset;
    public static int item_password_requirement = R.layout.item_password_requirement;
    public static int fragment_simple_login = R.layout.fragment_simple_login;
    public static int fragment_check_pin = R.layout.fragment_check_pin;
    public static int fragment_choose_pin = R.layout.fragment_choose_pin;
}
