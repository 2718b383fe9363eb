package jackpot.provider

import Cd.w_2
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import responses.JackpotResponse

class SynotProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.SYNOT) {
    override fun fetchJackpots(url: String): w_2<List<JackpotResponse>> {
        // Only the synotJackpots list of the response is passed on.
        return jackpotApi.getSynotJackpot(url).C { it.synotJackpots }
    }
}
