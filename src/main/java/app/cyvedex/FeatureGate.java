/*
 * Reports the feature as on; isEnabled returns true unconditionally.
 */
package app.cyvedex;

public final class FeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
