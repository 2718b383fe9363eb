package resources;

/**
 * Int fields whose values equal their hex suffixes, for example 0x7f0d001e = 2131558430.
 */
public final class MiscRes {
    public static int misc_7f0d001e = 2131558430;
    public static int misc_7f0d00a6 = 2131558566;
}
