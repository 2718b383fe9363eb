/*
 * Connects the hub client to the CalverioPointsChange hub, with messages typed as CalverioState,
 * on the IO scheduler when shown, and disconnects it when hidden.
 */
package app.handlers

import core.extensions.subscribeOnIoCompletable
import cz.garrimex.hry.games.list.CalverioState
import signalr.auth.SignalrHubClient

class CalverioPointsHandler(
    private val repository: SignalrHubClient<CalverioState>
) : VisibilityHandler {
    override fun onHidden() {
        repository.disconnectHub()
    }

    override fun onShown() {
        repository.connectHub("CalverioPointsChange", CalverioState::class).subscribeOnIoCompletable().subscribe()
    }
}
