package cz.garrimex.hry.user.ui.registration;

/** Interface for a {@link cz.garrimex.hry.user.ui.registration.RegistrationFragment} injector. */
public interface RegistrationFragmentInjector {
  /**
   * Called from HiltRegistrationBaseFragment.inject(), which skips every call after the first.
   */
  void injectRegistrationFragment(RegistrationFragment emi);
}
