/*
 * Reports the my-account feature as on; isEnabled returns true on every call.
 */
package cz.garrimex.hry.user.ui.myaccount;

public final class MyAccountFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
