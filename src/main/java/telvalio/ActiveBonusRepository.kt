/*
 * Decides whether a bonus banner is shown by combining the remote banner config, the player
 * session stream and a per-player bonus lookup, with all state kept in the cache. For each
 * session, syncPlayerSession hides the banner when there is no player. Otherwise it first
 * increments the login count and then, only if the cache says the banner is due, stores as
 * visibility whether the API lists bonuses for that player. Observers read visibility from the
 * cache. dismissBanner hides the banner and resets the login count.
 */
package telvalio

import app.bonus.api.VeldaViaApi
import app.bonus.api.VeldaViaConfigApi
import veldavia.VeldaViaRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ActiveBonusRepository(
    private val configApi: VeldaViaConfigApi,
    private val api: VeldaViaApi,
    private val playerSessionProvider: PlayerSessionProvider,
    private val cache: VeldaViaRepository
) {
    
    fun loadBannerConfig(): Completable =
        configApi.bannerConfig
            .flatMapCompletable { cache.saveConfig(it) }
    
    fun syncPlayerSession(): Completable =
        playerSessionProvider
            .observeSession()
            .flatMapCompletable { session ->
                val playerId = session.playerId
                if (playerId == null) {
                    cache.setVisible(false)
                    Completable.complete()
                } else {
                    Completable.concatArray(
                        cache.incrementLoginCount(),
                        refreshBannerState(playerId)
                    )
                }
            }
    
    fun observeBannerVisibility(): Observable<Boolean> = cache.visibilityChanges()
    
    fun dismissBanner(): Completable {
        cache.setVisible(false)
        return cache.resetLoginCount()
    }
    
    private fun refreshBannerState(playerId: String): Completable =
        cache.shouldShowBanner()
            .flatMapCompletable { shouldShow ->
                if (shouldShow) {
                    // Lookup errors complete silently, so a failed request leaves visibility
                    // unchanged and does not terminate the session stream.
                    hasVeldaVia(playerId)
                        .doOnSuccess(cache::setVisible)
                        .ignoreElement()
                        .onErrorComplete()
                } else {
                    Completable.complete()
                }
            }
    
    /**
     * Returns true when any returned entry matches this player and has at least one bonus; an
     * empty list gives false.
     */
    private fun hasVeldaVia(playerId: String): Single<Boolean> =
        api.getNGBonuses(playerId)
            .map { banners ->
                banners.any { response ->
                    response.contents.playerId == playerId && response.contents.bonuses.isNotEmpty()
                }
            }
}
