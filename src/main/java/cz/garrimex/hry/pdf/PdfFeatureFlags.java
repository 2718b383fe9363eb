/*
 * Reports the PDF feature as switched on, since isEnabled always returns true.
 */
package cz.garrimex.hry.pdf;

public final class PdfFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
