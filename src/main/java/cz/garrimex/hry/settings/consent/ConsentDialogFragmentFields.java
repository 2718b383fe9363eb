/*
 * Static setters that write injected dependencies into a ConsentDialogFragment: setDispatcher
 * stores a Tracker in tracker, and setPreferences stores a UrlBuilder in uriFormatter.
 */
package cz.garrimex.hry.settings.consent;

import app.utils.UrlBuilder;
import tracking.Tracker;

/**
 * Sets the injected fields of a {@link ConsentDialogFragment}.
 */
public final class ConsentDialogFragmentFields {
  public static void setDispatcher(ConsentDialogFragment instance, Tracker dispatcher) {
    instance.tracker = dispatcher;
  }

  public static void setPreferences(ConsentDialogFragment instance, UrlBuilder preferences) {
    instance.uriFormatter = preferences;
  }
}
