/*
 * Reports the PIN check feature as on; isEnabled always returns true.
 */
package cz.garrimex.hry.user.ui.pinchecker;

public final class CheckPinFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
