/*
 * Supplies the session stream that the banner repository reacts to.
 */
package telvalio

import io.reactivex.rxjava3.core.Flowable

fun interface PlayerSessionProvider {
    fun observeSession(): Flowable<PlayerSession>
}
