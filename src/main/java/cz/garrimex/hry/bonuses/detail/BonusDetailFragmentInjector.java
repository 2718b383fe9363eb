/*
 * Static setters that write injected values into BonusDetailFragment fields: setSettings stores
 * the media source factory, setFactory stores the tracker and setAnalytics stores the URL builder.
 */
package cz.garrimex.hry.bonuses.detail;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import app.utils.UrlBuilder;

import tracking.Tracker;

public final class BonusDetailFragmentInjector {

    public static void setSettings(BonusDetailFragment fragment, DefaultMediaSourceFactory mediaSourceFactory) {
        fragment.mediaSourceFactory = mediaSourceFactory;
    }

    public static void setFactory(BonusDetailFragment fragment, Tracker tracker) {
        fragment.tracker = tracker;
    }

    public static void setAnalytics(BonusDetailFragment fragment, UrlBuilder uriFormatter) {
        fragment.uriFormatter = uriFormatter;
    }
}
