/*
 * Static setters that assign a Tracker and a UrlBuilder into the matching fields of a given
 * LoginFragment instance.
 */
package cz.garrimex.hry.user.ui.login;

import app.utils.UrlBuilder;

import tracking.Tracker;

public final class LoginFragmentMembersInjector {
  public static void injectFirstDependency(LoginFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSecondDependency(LoginFragment instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
