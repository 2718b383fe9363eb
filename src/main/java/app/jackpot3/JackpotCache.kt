/*
 * Holds the latest jackpot total as a one-element list in a BehaviorSubject, which replays it, or
 * the initial empty list, to each new subscriber.
 */
package app.jackpot3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.math.BigDecimal

class JackpotCache {

    private val jackpots = BehaviorSubject.createDefault(emptyList<BigDecimal>())

    fun observeJackpots(): Observable<List<BigDecimal>> {
        return jackpots.observeOn(Schedulers.io())
    }

    fun updateJackpot(jackpot: BigDecimal) {
        jackpots.onNext(listOf(jackpot))
    }
}
