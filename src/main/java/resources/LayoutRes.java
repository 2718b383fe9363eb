package resources;

/**
 * Int fields whose values equal their hex suffixes, for example 0x7f0a0192 = 2131362194.
 */
public final class LayoutRes {
    public static int layout_7f0a0192 = 2131362194;
    public static int layout_7f0a0226 = 2131362342;
    public static int layout_7f0a0291 = 2131362449;
}
