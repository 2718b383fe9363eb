/*
 * Holds five mutable static int fields whose values rise by one, except that 2131886081 and
 * 2131886082 are skipped.
 */
package app.base2;

public final class MenuIds {

  public static int menuIdA = 2131886080;

  public static int menuIdB = 2131886083;

  public static int menuIdC = 2131886084;

  public static int menuIdD = 2131886085;

  public static int menuIdE = 2131886086;
}
