/*
 * Ticker that, after each start, pushes one Unit into a shared subject 500 ms later on an io
 * thread; getTicks exposes that subject to subscribers.
 */
package app.ticker

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class TimerTicker : Ticker {

    private val ticks = PublishSubject.create<Unit>()
    private var subscription: Disposable? = null

    fun getTicks(): Observable<Unit> {
        return ticks
    }

    override fun start() {
        // Disposing any pending timer first keeps repeated starts from emitting twice.
        stop()

        subscription = Observable
            .timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                ticks.onNext(Unit)
            }
    }

    override fun stop() {
        subscription?.dispose()
    }
}
