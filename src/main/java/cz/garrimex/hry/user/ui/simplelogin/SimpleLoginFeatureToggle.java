/*
 * Reports a feature flag whose isEnabled check always returns true.
 */
package cz.garrimex.hry.user.ui.simplelogin;

public final class SimpleLoginFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
