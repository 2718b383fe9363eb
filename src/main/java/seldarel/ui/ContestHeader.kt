/*
 * Describes a contest's summary row and keeps a live countdown to the contest's end. The countdown
 * is taken from serverDate and the clock reading captured at creation, and update recomputes it.
 * The init block also calls update, so durationToEnd holds a value from the start when endDateTime
 * is set.
 */
package seldarel.ui

import android.os.SystemClock
import app.time.ServerTimeCalculator
import app.utils.ValueLiveData
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime

data class ContestHeader(
    val id: String,
    val position: Int,
    val title: String,
    val prizePool: BigDecimal?,
    val endDateTime: LocalDateTime?,
    val gameIds: List<Int>,
    val currentRanking: Int?,
    val currentPoints: BigDecimal?,
    val isExpanded: Boolean,
    val durationToEnd: ValueLiveData<Duration> = ValueLiveData(),
    val serverDate: LocalDateTime,
    val elapsedTimeOnCreation: Long = SystemClock.elapsedRealtimeNanos(),
) : DiffableItem2,
    DiffableItem,
    Refreshable {

    /**
     * Runs after every constructor property, including the defaulted clock reading, has been
     * assigned, and update needs them.
     */
    init {
        update()
    }

    override val viewType: Int get() =
        3

    override fun isSameItem(other: DiffableItem2): Boolean =
        other == this

    override fun isContentSame(other: DiffableItem2): Boolean =
        other is ContestHeader && id == other.id

    /**
     * With no end date, durationToEnd keeps whatever value it had; an end date already passed
     * gives a negative Duration.
     */
    override fun update() {
        if (endDateTime != null) {
            val updatedServerDateTime = ServerTimeCalculator.calculate(serverDate, elapsedTimeOnCreation)
            durationToEnd.value = Duration.between(updatedServerDateTime, endDateTime)
        }
    }
}
