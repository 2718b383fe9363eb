package app.handlers

import Dd.d_2
import core.extensions.subscribeOnIoCompletable
import jackpot.PelbeNoRepository

/**
 * Same lifecycle as JackpotPoller, but refreshes all jackpots.
 */
class AltJackpotPoller(
    private val jackpotRepository: PelbeNoRepository,
) : PollingControl {

    private var job: d_2? = null

    override fun onHidden() {
        job?.dispose()
    }

    override fun onShown() {
        // Disposing first keeps repeated onShown calls from leaving two jobs running.
        job?.dispose()
        job = jackpotRepository.refreshAllJackpots()
            .subscribeOnIoCompletable()
            .K()
    }
}
