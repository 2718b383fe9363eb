/*
 * setAnalytics assigns the injected URL builder to CalverioFragment's uriFormatter field.
 */
package cz.garrimex.hry.calverio;

import app.utils.UrlBuilder;

public final class CalverioFragmentInjector {

    public static void setAnalytics(CalverioFragment fragment, UrlBuilder uriFormatter) {
        fragment.uriFormatter = uriFormatter;
    }
}
