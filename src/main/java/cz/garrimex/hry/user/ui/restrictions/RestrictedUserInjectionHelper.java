/*
 * Uses one static method to set a RestrictedUserDialogFragment's uriFormatter field to a given
 * UrlBuilder.
 */
package cz.garrimex.hry.user.ui.restrictions;

import app.utils.UrlBuilder;

public final class RestrictedUserInjectionHelper {

    public static void setInjector(RestrictedUserDialogFragment fragment, UrlBuilder urlBuilder) {
        fragment.uriFormatter = urlBuilder;
    }
}
