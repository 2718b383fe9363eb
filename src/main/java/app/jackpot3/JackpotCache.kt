package app.jackpot3

import Cd.p_2
import java.math.BigDecimal

class JackpotCache {

    private val jackpots = ae.a_2.o0(emptyList<BigDecimal>())

    fun observeJackpots(): p_2<List<BigDecimal>> {
        return jackpots.T(Zd.a_2.d())
    }

    fun updateJackpot(jackpot: BigDecimal) {
        // Each update passes a one-element list holding only the newest total.
        jackpots.d(listOf(jackpot))
    }
}
