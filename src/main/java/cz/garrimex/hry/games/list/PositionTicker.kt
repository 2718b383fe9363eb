package cz.garrimex.hry.games.list

import Bd.c_2
import Cd.b_2
import Cd.p_2
import Dd.d_2
import java.util.concurrent.TimeUnit

class PositionTicker() {
    private val counter = ae.a_2.o0(0)
    private var timerDisposable: d_2? = null

    fun setPosition(newPosition: Int) {
        counter.d(newPosition)
    }

    fun observePosition(): p_2<Int> {
        return counter.t()
    }

    // Advances the position by one after five seconds, unless a timer is already running
    fun startTimer() {
        // A timer that is still pending is left alone, so repeated calls schedule only one
        // advance. A disposed timer is replaced.
        if (timerDisposable == null || timerDisposable?.isDisposed == true) {
            timerDisposable = b_2.S(5000, TimeUnit.MILLISECONDS)
                .E(c_2.e())
                .O(Zd.a_2.d())
                .L { tick() }
        }
    }

    fun dispose() {
        timerDisposable?.dispose()
    }

    private fun tick() {
        // A missing current value counts as 0, so the first tick gives 1.
        counter.d(counter.p0().let { it ?: 0 } + 1)
    }

    companion object
}
