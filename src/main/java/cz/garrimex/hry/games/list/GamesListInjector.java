package cz.garrimex.hry.games.list;

import app.utils.UrlBuilder;

import tracking.Tracker;

/**
 * Static field setters for GamesFragment. Each one assigns the value as given, null included.
 */
public final class GamesListInjector {

  /**
   * Injects {@code tracker} into {@code view}.
   */
  public static void injectTracker(GamesFragment view, Tracker tracker) {
    view.tracker = tracker;
  }

  /**
   * Injects {@code uriFormatter} into {@code view}.
   */
  public static void injectUriFormatter(GamesFragment view,
      UrlBuilder uriFormatter) {
    view.uriFormatter = uriFormatter;
  }
}
