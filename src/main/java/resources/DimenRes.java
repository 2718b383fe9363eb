package resources;

/**
 * Public static int fields whose decimal values equal the hexadecimal suffix of their names, for
 * example 0x7f07005c = 2131165276; the fields are not final.
 */
public final class DimenRes {
    public static int dimen_7f07005c = 2131165276;
    public static int dimen_7f070062 = 2131165282;
    public static int dimen_7f070067 = 2131165287;
    public static int dimen_7f0700d0 = 2131165392;
    public static int dimen_7f0700df = 2131165407;
    public static int dimen_7f0700fc = 2131165436;
    public static int dimen_7f0700fe = 2131165438;
    public static int dimen_7f070100 = 2131165440;
    public static int dimen_7f070102 = 2131165442;
}
