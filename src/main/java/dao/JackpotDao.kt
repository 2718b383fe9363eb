package dao

import app.jackpot2.GameProvider
import io.reactivex.rxjava3.core.Observable
import mirazo.JackpotEntity

/**
 * Jackpot values stored per provider; Room-style DAO whose implementation is JackpotDao_Impl.
 */
abstract class JackpotDao {

    /**
     * Emits the stored values of the provider, and again whenever the jackpot table changes.
     */
    abstract fun findByProvider(provider: GameProvider): Observable<List<JackpotEntity>>

    /**
     * Replaces everything stored for the provider with the given values, in one transaction.
     */
    abstract fun save(jackpots: List<JackpotEntity>, provider: GameProvider)
}
