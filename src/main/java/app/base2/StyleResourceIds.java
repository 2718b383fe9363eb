/*
 * Holds two public, static, non-final int fields that any code may reassign.
 */
package app.base2;

public final class StyleResourceIds {

    public static int styleA = 2132148224;
    public static int styleB = 2132148225;
}
