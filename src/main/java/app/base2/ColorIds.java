/*
 * Holds three public static int fields with consecutive values, 2131623938 through 2131623940.
 */
package app.base2;

public final class ColorIds {

  public static int colorIdA = 2131623938;

  public static int colorIdB = 2131623939;

  public static int colorIdC = 2131623940;
}
