/*
 * Reports the PIN chooser as enabled; returns true on every call.
 */
package cz.garrimex.hry.user.ui.pinchooser;

/**
 * Holds no state; isEnabled reads no configuration.
 */
public final class PinChooserFlags {
  public static boolean isEnabled() {
    return true;
  }
}
