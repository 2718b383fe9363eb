/*
 * Keeps a position that starts at 0 and publishes it through an RxJava BehaviorSubject. Callers
 * set it directly or start a one-shot five-second timer that increments it on the main thread.
 * Observers only see changes, and dispose cancels a pending timer.
 */
package cz.garrimex.hry.games.list

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class PositionTicker() {
    private val counter = BehaviorSubject.createDefault(0)
    private var timerDisposable: Disposable? = null

    fun setPosition(newPosition: Int) {
        counter.onNext(newPosition)
    }

    fun observePosition(): Observable<Int> {
        // A setPosition that repeats the current value is not re-emitted.
        return counter.distinctUntilChanged()
    }

    // Advances the position by one after five seconds, unless a timer is already running
    fun startTimer() {
        // Guards against stacking: a new timer starts only when none exists or the previous one
        // reports disposed.
        if (timerDisposable == null || timerDisposable?.isDisposed == true) {
            timerDisposable = Completable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { tick() }
        }
    }

    fun dispose() {
        timerDisposable?.dispose()
    }

    private fun tick() {
        // For example, 3 becomes 4; a missing value counts as 0, giving 1.
        counter.onNext(counter.value.let { it ?: 0 } + 1)
    }

    companion object
}
