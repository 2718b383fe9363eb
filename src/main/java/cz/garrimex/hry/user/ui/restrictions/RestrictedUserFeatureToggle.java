/*
 * Reports a feature flag whose isEnabled check always returns true.
 */
package cz.garrimex.hry.user.ui.restrictions;

public final class RestrictedUserFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
