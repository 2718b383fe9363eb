/*
 * Holds one public static int, styleId. Its value can be reassigned at run time because it is not
 * final.
 */
package app.base2;

public final class StyleIds {

  public static int styleId = 2130969495;
}
