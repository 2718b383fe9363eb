/*
 * Public static int fields whose decimal values equal the hexadecimal suffix of their names, for
 * example 0x7f060024 = 2131099684.
 */
package resources;

public final class ColorRes {
    public static int color_7f060024 = 2131099684;
    public static int color_7f060046 = 2131099718;
    public static int color_7f0600ad = 2131099821;
    public static int color_7f06012c = 2131099948;
    public static int color_7f060131 = 2131099953;
    public static int color_7f060145 = 2131099973;
    public static int color_7f060147 = 2131099975;
    public static int color_7f060148 = 2131099976;
}
