/*
 * Injection entry point that supplies a JackpotsFragment's dependencies.
 */
package cz.garrimex.hry.jackpots.ui;

public interface JackpotsFragmentInjector {
  void inject(JackpotsFragment jackpotsFragment);
}
