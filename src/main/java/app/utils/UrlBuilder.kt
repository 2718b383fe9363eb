/*
 * Builds web URIs from a base URL string resource, adding app identification and player id query
 * parameters in a fixed order. All builders except addParams start from the base URL and chain the
 * private append helpers, which change and return the same Uri.Builder. Query parameters appear in
 * the order they are appended, and none replaces an existing one.
 */
package app.utils

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import cz.garrimex.hry.R
import app.veldavia.db.UserDao

class UrlBuilder(
    private val userDao: UserDao,
    private val context: Context
) {

    private val baseUrl = context.getString(R.string.gns_base_url)

    private fun appendAppParams(uriBuilder: Uri.Builder): Uri.Builder = uriBuilder
        .appendQueryParameter("appid", "com.example.app")
        .appendQueryParameter("appversion", "1.1.42.51_WEB")

    // Adds no parameters; the builder is returned unchanged.
    private fun appendUatParams(uriBuilder: Uri.Builder): Uri.Builder = uriBuilder

    private fun appendPlayerIdParam(uriBuilder: Uri.Builder, externalPlayerId: String?) =
        uriBuilder.apply {
            // An explicit id takes priority. Otherwise the first cached user name is used, and if
            // there is none the playerid parameter is left out rather than sent empty.
            val playerId =
                externalPlayerId ?: userDao.getCachedUserNames().firstOrNull()

            playerId?.let { appendQueryParameter("playerid", it) }
        }

    private fun appendMobileViewParam(uriBuilder: Uri.Builder, isMobileView: Boolean): Uri.Builder {
        if (isMobileView) uriBuilder.appendQueryParameter("mobileview", "true")
        return uriBuilder
    }

    /**
     * For example, buildUrl(isMobileView = true) with one cached user yields
     * base?mobileview=true&appid=...&appversion=...&playerid=<name>, followed by any
     * optionalQueryParams at the end.
     */
    fun buildUrl(
        @StringRes
        relativePathRes: Int? = null,
        isMobileView: Boolean = false,
        optionalQueryParams: Map<String, String>? = null,
        appendUatQueries: Boolean = true,
        externalPlayerId: String? = null
    ): Uri = Uri.parse(baseUrl)
        .buildUpon()
        .apply { relativePathRes?.let { appendEncodedPath(context.getString(it)) } }
        .let { appendMobileViewParam(it, isMobileView) }
        .let { appendAppParams(it) }
        .let { appendPlayerIdParam(it, externalPlayerId) }
        .let { builder -> if (appendUatQueries) appendUatParams(builder) else builder }
        .apply {
            optionalQueryParams?.forEach { (key, value) -> appendQueryParameter(key, value) }
        }
        .build()

    fun buildOpenPageUrl(
        key: String?,
        customInfo: String?,
        playerId: String?
    ): Uri = Uri.parse(baseUrl)
        .buildUpon()
        .appendQueryParameter("eventName", "openPage")
        .apply {
            key?.let { appendQueryParameter("key", it) }
            customInfo?.let { appendQueryParameter("customInfo", it) }
        }
        .let(::appendAppParams)
        .let { appendPlayerIdParam(it, playerId) }
        .build()

    /**
     * path replaces any path from the base URL, unlike the appendEncodedPath calls elsewhere, and
     * this URL carries no app or player parameters.
     */
    fun buildMobileWebviewUrl(): Uri = Uri.parse(baseUrl)
        .buildUpon()
        .path("mobilni-aplikace/webview")
        .appendQueryParameter("rg-limits", "true")
        .let { appendMobileViewParam(it, true) }
        .build()

    fun buildRegistrationUrl(): Uri {
        return Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath("registrace")
            .let(::appendAppParams)
            .let { appendMobileViewParam(it, true) }
            .build()
    }

    fun buildRegistrationLoginUrl(): Uri {
        return Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath("registrace")
            .appendQueryParameter("neodl", "login")
            .let(::appendAppParams)
            .let(::appendUatParams)
            .build()
    }

    /**
     * Appends to whatever query the given uri already has, so a uri that already carries appid or
     * playerid ends up with repeated keys.
     */
    fun addParams(uri: Uri): Uri = uri.buildUpon()
        .let(::appendUatParams)
        .let(::appendAppParams)
        .let { appendPlayerIdParam(it, null) }
        .build()
}
