package resources;

/**
 * Int fields whose decimal values equal their name's hex suffix, for example 0x7f140009 =
 * 2132017161.
 */
public final class StringRes {
    public static int string_7f140009 = 2132017161;
    public static int string_7f14001b = 2132017179;
    public static int string_7f14001c = 2132017180;
    public static int string_7f140348 = 2132017992;
}
