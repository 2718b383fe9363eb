/*
 * Static setters that each write one dependency into a package-visible field of
 * GameDetailFragment.
 */
package cz.garrimex.hry.games.detail;

import jsinterface.GamesJsInterface;

import app.hostpage.HostPageWebView;
import app.breadcrumbs.BreadcrumbLogger;
import app.utils.UrlBuilder;
import tracking.Tracker;

public final class GameDetailFieldInjector {
    /**
     * The method names do not describe what they store: this one stores the GamesJsInterface
     * factory.
     */
    public static void setEventTracker(GameDetailFragment instance, GamesJsInterface.GamesJsInterfaceFactory gamesJsInterfaceFactory) {
        instance.gamesJsInterfaceFactory = gamesJsInterfaceFactory;
    }

    /**
     * Stores the HostPageWebView host factory.
     */
    public static void setBannerLoader(GameDetailFragment instance, HostPageWebView.WebViewHostFactory hostPageFactory) {
        instance.hostPageFactory = hostPageFactory;
    }

    /**
     * Stores the BreadcrumbLogger.
     */
    public static void setNavigator(GameDetailFragment instance, BreadcrumbLogger logger) {
        instance.logger = logger;
    }

    /**
     * Stores the Tracker.
     */
    public static void setPrefsStore(GameDetailFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * Stores the UrlBuilder.
     */
    public static void setSessionProvider(GameDetailFragment instance, UrlBuilder uriFormatter) {
        instance.uriFormatter = uriFormatter;
    }
}
