/*
 * Works as a function-typed observer: each PlayerSession it receives reloads the fragment's
 * registration URL in the WebView, with the id and token sent as request headers.
 */
package cz.garrimex.hry.user.ui.registration

import android.webkit.WebView

class PlayerSessionLoader(private val view: WebView, private val fragment: RegistrationFragment) :
    (PlayerSession) -> Unit {

    override fun invoke(session: PlayerSession) {
        loadUrlWithSession(session)
    }

    private fun loadUrlWithSession(session: PlayerSession) {
        // The URL is rebuilt from the fragment's lateinit formatter on every call, so it must
        // already be injected when the first session arrives.
        val url = fragment.uriFormatter.buildRegistrationUrl().toString()
        // Only headers with a value are sent
        @Suppress("UNCHECKED_CAST")
        val headers = mapOf(
            "S-PlayerID" to session.playerId,
            "S-SessionToken" to session.sessionToken,
        ).filterValues { it != null } as Map<String, String>

        view.loadUrl(url, headers)
    }
}
