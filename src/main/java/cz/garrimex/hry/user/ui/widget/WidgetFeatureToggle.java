/*
 * Reports a feature flag whose isEnabled check always returns true.
 */
package cz.garrimex.hry.user.ui.widget;

public final class WidgetFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
