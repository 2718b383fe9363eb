package app.time

import android.os.SystemClock
import java.time.LocalDateTime

/**
 * Moves a server date-time forward by the time elapsed on the device since it was received.
 */
object ServerTimeCalculator {

    /**
     * [elapsedTimeOnCreation] is the SystemClock.elapsedRealtimeNanos() reading taken when
     * [serverDate] was received.
     */
    fun calculate(serverDate: LocalDateTime, elapsedTimeOnCreation: Long): LocalDateTime =
        serverDate.plusNanos(SystemClock.elapsedRealtimeNanos() - elapsedTimeOnCreation)
}
