/*
 * Notifications onboarding feature switch; isEnabled always returns true.
 */
package cz.garrimex.hry.notificationsonboarding;

public final class NotificationsOnboardingFlags {
    public static boolean isEnabled() { return true; }
}
