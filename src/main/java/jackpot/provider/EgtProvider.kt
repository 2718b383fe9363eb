/*
 * Maps the EGT feed's four level fields to tiers from bronze to platinum, converting each amount
 * from cents.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Single
import app.jackpot.JackpotApi
import app.jackpot2.GameProvider
import app.jackpot2.JackpotTier
import jackpot.response.DefaultJackpotResponse
import jackpot.response.JackpotResponse
import java.math.BigDecimal

class EgtProvider(private val jackpotApi: JackpotApi) : JackpotProvider(GameProvider.EGT) {
  override fun fetchJackpots(url: String): Single<List<JackpotResponse>> {
    return jackpotApi.getEgtJackpot(url).map {
      listOf(
          DefaultJackpotResponse(it.currentLevelI.convertCents(), JackpotTier.BRONZE),
          DefaultJackpotResponse(it.currentLevelII.convertCents(), JackpotTier.SILVER),
          DefaultJackpotResponse(it.currentLevelIII.convertCents(), JackpotTier.GOLD),
          DefaultJackpotResponse(it.currentLevelIV.convertCents(), JackpotTier.PLATINUM))
    }
  }

  /**
   * Dividing by 100 always gives an exact result, so this never throws: 12345 becomes 123.45,
   * while 500 becomes 5 with scale 0, not 5.00.
   */
  private fun Long.convertCents(): BigDecimal {
    return BigDecimal.valueOf(this).divide(BigDecimal.valueOf(100))
  }
}
