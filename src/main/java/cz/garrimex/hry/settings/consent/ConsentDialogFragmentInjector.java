package cz.garrimex.hry.settings.consent;

/**
 * Injects dependencies into a {@link ConsentDialogFragment}.
 */
public interface ConsentDialogFragmentInjector {
  /**
   * Fills the injected members of the given dialog; called from its base class inject.
   */
  void inject(ConsentDialogFragment fragment);
}
