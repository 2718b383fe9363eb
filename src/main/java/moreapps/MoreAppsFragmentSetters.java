/*
 * Static setters that write a Tracker into a MoreAppsFragment's tracker field and a UrlBuilder
 * into its uriFormatter field.
 */
package moreapps;

import cz.garrimex.hry.moreapps.MoreAppsFragment;

import tracking.Tracker;

import app.utils.UrlBuilder;

public final class MoreAppsFragmentSetters {

  /**
   * The parameter name notwithstanding, the value is stored in the tracker field.
   */
  public static void setPrimaryAds(MoreAppsFragment instance, Tracker primaryAds) {
    instance.tracker = primaryAds;
  }

  public static void setSecondaryAds(MoreAppsFragment instance, UrlBuilder secondaryAds) {
    instance.uriFormatter = secondaryAds;
  }
}
