package cz.garrimex.hry.user.ui.onboardinglogin;

/**
 * The generated component is cast to this type to inject OnboardingLoginFragment.
 */
public interface OnboardingLoginFragmentInjector {

  void injectOnboardingLogin(OnboardingLoginFragment fragment);
}
