/*
 * Holds eight mutable static int fields in three runs of consecutive values: dimenIdA–dimenIdB,
 * dimenIdC–dimenIdF and dimenIdG–dimenIdH.
 */
package app.base2;

public final class DimenIds {

  public static int dimenIdA = 2131099760;

  public static int dimenIdB = 2131099761;

  public static int dimenIdC = 2131099829;

  public static int dimenIdD = 2131099830;

  public static int dimenIdE = 2131099831;

  public static int dimenIdF = 2131099832;

  public static int dimenIdG = 2131099927;

  public static int dimenIdH = 2131099928;
}
