/*
 * Keeps one run of the repository's banner updates going on the IO scheduler while shown and
 * disposes it when hidden.
 */
package app.handlers

import io.reactivex.rxjava3.disposables.Disposable
import core.extensions.subscribeOnIoCompletable
import jackpot.PelbeNoRepository

class JackpotPoller(
    private val jackpotRepository: PelbeNoRepository,
) : PollingControl {

    private var job: Disposable? = null

    override fun onHidden() {
        job?.dispose()
    }

    override fun onShown() {
        // The old job is disposed before the new one starts, so at most one subscription is held.
        job?.dispose()
        job = jackpotRepository.prepareBannerUpdates()
            .subscribeOnIoCompletable()
            .subscribe()
    }
}
