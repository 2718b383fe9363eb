package cz.garrimex.hry.user.ui.registration;

/**
 * Interface for a {@link
 * cz.garrimex.hry.user.ui.registration.RegistrationRedirectionDialog} injector.
 */
public interface RegistrationRedirectionDialogInjector {
  /**
   * Called from HiltRegistrationRedirectionBaseDialog.inject(), which skips every call after the
   * first.
   */
  void injectRegistrationRedirectionDialog(RegistrationRedirectionDialog emi);
}
