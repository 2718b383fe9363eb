package resources;

/**
 * Two int fields whose values equal their hex suffixes, for example 0x7f0800df = 2131230943.
 */
public final class DrawableRes {
    public static int drawable_7f0800df = 2131230943;
    public static int drawable_7f0800fe = 2131230974;
}
