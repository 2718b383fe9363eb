/*
 * Fetches eGaming progressives with an optional bearer token and turns the levels of the
 * configured stream into JackpotResponse items.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Single
import app.jackpot.EGamingApi
import app.jackpot2.GameProvider
import jackpot.JackpotPrefs
import jackpot.response.DefaultJackpotResponse
import jackpot.response.JackpotResponse

class EgamingProvider(
    private val jackpotApi: EGamingApi,
    private val sharedPreferences: JackpotPrefs
) : JackpotProvider(GameProvider.EGAMING) {

  override fun fetchJackpots(url: String): Single<List<JackpotResponse>> {
    // A null or blank stored token sends null rather than a bare "Bearer " prefix.
    val token = sharedPreferences.accessToken.let { if (it.isNullOrBlank()) null else "Bearer $it" }
    return jackpotApi.getEGamingJackpot(token, url)
        .map { list ->
          list.firstOrNull { it.progressiveName == findProviderConfig().streamName }
              ?.levels
              .orEmpty()
              .map {
                // Each level must have at least one currentValue, because first() throws on an
                // empty list and fails the whole fetch; if no progressive matches streamName, the
                // result is an empty list.
                DefaultJackpotResponse(it.currentValue.first().amount, it.name)
              }
        }
  }
}
