/*
 * Holds one public static int, layoutId. Because it is not final, readers pick up any
 * reassignment.
 */
package app.base2;

public final class LayoutIds {

  public static int layoutId = 2131427333;
}
