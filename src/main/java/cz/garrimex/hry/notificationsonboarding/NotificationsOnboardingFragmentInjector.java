/*
 * Injection entry point that supplies a NotificationsOnboardingFragment's dependencies.
 */
package cz.garrimex.hry.notificationsonboarding;

public interface NotificationsOnboardingFragmentInjector {
  void inject(NotificationsOnboardingFragment notificationsOnboardingFragment);
}
