package jackpot.provider

import Cd.w_2
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import responses.JackpotResponse

class ApolloProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.APOLLO) {
    override fun fetchJackpots(url: String): w_2<List<JackpotResponse>> {
        // The lambda returns each list unchanged, with no per-item conversion.
        return jackpotApi.getApolloJackpots(url).C { it }
    }
}
