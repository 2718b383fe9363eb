/*
 * Static setters that write injected dependencies into a SettingsFragment: setNavigator stores a
 * PermissionChecker in permissionChecker, setDispatcher stores a Tracker in tracker, and
 * setPreferences stores a UrlBuilder in uriFormatter.
 */
package cz.garrimex.hry.settings;

import app.utils.UrlBuilder;
import app.permission.PermissionChecker;
import tracking.Tracker;

/**
 * Sets the injected fields of a {@link SettingsFragment}.
 */
public final class SettingsFragmentFields {
  public static void setNavigator(SettingsFragment instance, PermissionChecker navigator) {
    instance.permissionChecker = navigator;
  }

  public static void setDispatcher(SettingsFragment instance, Tracker dispatcher) {
    instance.tracker = dispatcher;
  }

  public static void setPreferences(SettingsFragment instance, UrlBuilder preferences) {
    instance.uriFormatter = preferences;
  }
}
