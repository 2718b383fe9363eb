/*
 * Holds one public static int. Being non-final, it is read at run time rather than copied into
 * each caller.
 */
package app.base2;

public final class AttrIds {

  public static int attrId = 2130772004;
}
