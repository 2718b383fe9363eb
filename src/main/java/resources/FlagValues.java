package resources;

/**
 * Holds two compile-time int constants, 1 and 2, which Java inlines into callers.
 */
public class FlagValues {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
}
