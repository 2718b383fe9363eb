/*
 * Fetches player data through the ApiProvider's player-info service and reduces each list response
 * to one optional value. getPlayerInfo and getPlayerStatus take the payload of the first element,
 * yielding an empty Maybe when the list is empty or that payload is null. getAccountState builds
 * on getPlayerInfo, converts a found value with toAccountState and falls back to
 * AccountState.UNKNOWN when nothing was found.
 */
package app.playerinfo

import app.account.toAccountState
import app.api.ApiProvider
import cz.garrimex.playerinfo.model.AccountState
import cz.garrimex.playerinfo.model.api.PlayerInfo
import cz.garrimex.playerinfo.model.api.PlayerInfoResponse
import cz.garrimex.playerinfo.model.api.PlayerStatus
import cz.garrimex.playerinfo.model.api.PlayerStatusResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PlayerInfoRepository(
    private val client: ApiProvider
) {
    /**
     * Only an empty result becomes UNKNOWN; an error from the service still reaches the subscriber
     * as an error.
     */
    fun getAccountState(playerId: String): Single<AccountState> {
        return getPlayerInfo(playerId)
            .map(PlayerInfoToAccountState)
            .switchIfEmpty(Single.just(AccountState.UNKNOWN))
    }

    fun getPlayerInfo(playerId: String?): Maybe<PlayerInfo> {
        return client.getPlayerInfoService().getPlayerInfo(playerId)
            .flatMapMaybe(PlayerInfoListMapper)
    }

    fun getPlayerStatus(playerId: String): Maybe<PlayerStatus> {
        return client.getPlayerInfoService().getPlayerStatus(playerId)
            .flatMapMaybe(PlayerStatusListMapper)
    }

    private object PlayerInfoToAccountState: Function<PlayerInfo, AccountState> {
        override fun apply(t: PlayerInfo): AccountState {
            return t.toAccountState()
        }
    }

    private object PlayerInfoListMapper: Function<List<PlayerInfoResponse>, MaybeSource<out PlayerInfo>> {
        override fun apply(t: List<PlayerInfoResponse>): MaybeSource<out PlayerInfo> {
            // Elements after the first are ignored, e.g. a two-element list yields only the first
            // element's content.
            val playerInfo = t.firstOrNull()?.content
            return if (playerInfo != null) Maybe.just(playerInfo)
            else Maybe.empty()
        }
    }

    private object PlayerStatusListMapper: Function<List<PlayerStatusResponse>, MaybeSource<out PlayerStatus>> {
        override fun apply(t: List<PlayerStatusResponse>): MaybeSource<out PlayerStatus> {
            // Same rule as the info mapper, reading data instead of content.
            val playerInfo = t.firstOrNull()?.data
            return if (playerInfo != null) Maybe.just(playerInfo)
            else Maybe.empty()
        }
    }
}
