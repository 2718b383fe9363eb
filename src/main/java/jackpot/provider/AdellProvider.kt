/*
 * Adapts the Adell jackpot endpoint to JackpotProvider, so the inherited polling, storage and
 * loading work on its list, which is passed on unchanged.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Single
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import jackpot.response.JackpotResponse

class AdellProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.ADELL) {
    override fun fetchJackpots(url: String): Single<List<JackpotResponse>> {
        return jackpotApi.getAdellJackpots(url).map { it }
    }
}
