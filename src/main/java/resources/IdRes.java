package resources;

/**
 * Four consecutive int fields whose values equal their hex suffixes, for example 0x7f090001 =
 * 2131296257.
 */
public final class IdRes {
    public static int id_7f090001 = 2131296257;
    public static int id_7f090002 = 2131296258;
    public static int id_7f090003 = 2131296259;
    public static int id_7f090004 = 2131296260;
}
