/*
 * Holds seven public, non-final static int animId fields, so any class may read or reassign them
 * at run time.
 */
package app.base2;

public final class AnimIds {

  /**
   * From here the values climb by one up to 2131820550, except 2131820545, which no field uses.
   */
  public static int animIdA = 2131820544;

  public static int animIdB = 2131820546;

  public static int animIdC = 2131820547;

  public static int animIdD = 2131820548;

  public static int animIdE = 2131820549;

  public static int animIdF = 2131820550;

  public static int animIdG = 2131820551;
}
