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
}
