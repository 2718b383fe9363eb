package resources;

/**
 * Int fields whose decimal values equal their name's hex suffix, for example 0x7f130089 =
 * 2131951753.
 */
public final class StyleRes {
    public static int style_7f130089 = 2131951753;
    public static int style_7f13008a = 2131951754;
    public static int style_7f130267 = 2131952231;
    public static int style_7f130268 = 2131952232;
}
