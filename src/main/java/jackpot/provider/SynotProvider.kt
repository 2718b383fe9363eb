/*
 * Fetches the Synot feed and unwraps its synotJackpots list, which the JackpotProvider base then
 * stores and serves by tier.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Single
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import jackpot.response.JackpotResponse

class SynotProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.SYNOT) {
    override fun fetchJackpots(url: String): Single<List<JackpotResponse>> {
        return jackpotApi.getSynotJackpot(url).map { it.synotJackpots }
    }
}
