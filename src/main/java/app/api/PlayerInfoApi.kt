/*
 * Declares two GET calls on the PLAYERINFO path, chosen by a fixed r value, each sending the
 * player id as the id query parameter.
 */
package app.api

import cz.garrimex.playerinfo.model.api.PlayerInfoResponse
import cz.garrimex.playerinfo.model.api.PlayerStatusResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayerInfoApi {

  @GET("PLAYERINFO?r=playerinfo")
  fun getPlayerInfo(@Query("id") playerId: String?): Single<List<PlayerInfoResponse>>

  @GET("PLAYERINFO?r=playerstatus")
  fun getPlayerStatus(@Query("id") playerId: String): Single<List<PlayerStatusResponse>>
}
