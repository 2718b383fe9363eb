/*
 * Adapts the Kajot jackpot endpoint to JackpotProvider, so the inherited polling, storage and
 * loading work on its list, which is passed on unchanged.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Single
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import jackpot.response.JackpotResponse

class KajotProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.KAJOT) {

  override fun fetchJackpots(url: String): Single<List<JackpotResponse>> {
    return jackpotApi.getKajotJackpots(url).map { it }
  }
}
