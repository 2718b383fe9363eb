package resources;

/**
 * Each _index field gives the position in ATTRS of the value named by its hex suffix.
 */
public final class StyleableAttrs {
    public static int[] ATTRS = {2130968912, 2130968916, 2130968920};
    public static int attr_7f040150_index = 0;
    public static int attr_7f040154_index = 1;
    public static int attr_7f040158_index = 2;
}
