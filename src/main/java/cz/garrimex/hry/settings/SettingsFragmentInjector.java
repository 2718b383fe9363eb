package cz.garrimex.hry.settings;

/**
 * Injects dependencies into a {@link SettingsFragment}.
 */
public interface SettingsFragmentInjector {
  /**
   * Fills the injected members of the given fragment; called from its base class inject.
   */
  void inject(SettingsFragment fragment);
}
