/*
 * Holds one public static int. It is not final, so a reassignment anywhere is seen by every later
 * read.
 */
package app.base2;

public final class ArrayIds {

  public static int arrayId = 2131689472;
}
