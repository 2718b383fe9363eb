/*
 * Pairs a widget name with a player session and exposes the session's id and token; the second
 * constructor builds that session from raw values.
 */
package cz.garrimex.hry.user.ui.widget

import cz.garrimex.hry.user.ui.registration.PlayerSession

data class WidgetSessionPayload(
    val widget: String,
    private val session: PlayerSession,
) {
    val playerId = session.playerId
    val sessionToken = session.sessionToken

    constructor(
        widget: String,
        playerId: String?,
        sessionToken: String?,
    ) : this(widget = widget, session = PlayerSession(playerId, sessionToken))
}
