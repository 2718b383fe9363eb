package cz.garrimex.hry.games.agelimit;

/** Hilt entry point for injecting AgeLimitConfirmationDialogFragment. */
public interface AgeLimitConfirmationDialogFragmentInjector {
  /**
   * Called once per dialog, from injectIfNeeded, which guards against repeats.
   */
  void injectAgeLimitDialog(AgeLimitConfirmationDialogFragment ageLimitConfirmationDialogFragment);
}
