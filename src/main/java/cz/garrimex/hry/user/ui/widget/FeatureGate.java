/*
 * Hard-wired feature switch: isEnabled returns true on every call.
 */
package cz.garrimex.hry.user.ui.widget;

public final class FeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
