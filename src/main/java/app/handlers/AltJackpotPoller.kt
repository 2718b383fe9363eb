/*
 * Keeps one refresh of all jackpots running on the IO scheduler while shown and disposes it when
 * hidden.
 */
package app.handlers

import io.reactivex.rxjava3.disposables.Disposable
import core.extensions.subscribeOnIoCompletable
import jackpot.PelbeNoRepository

class AltJackpotPoller(
    private val jackpotRepository: PelbeNoRepository,
) : PollingControl {

    private var job: Disposable? = null

    override fun onHidden() {
        job?.dispose()
    }

    override fun onShown() {
        // The previous job is disposed first, so repeated shows never leave two refreshes running.
        job?.dispose()
        job = jackpotRepository.refreshAllJackpots()
            .subscribeOnIoCompletable()
            .subscribe()
    }
}
