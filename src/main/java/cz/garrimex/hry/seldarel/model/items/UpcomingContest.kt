/*
 * An upcoming contest item that can be passed as a Parcelable and refreshed through Refreshable.
 * The time left until start is derived from the server date plus the time elapsed since creation,
 * and it is published in durationToStart. It is computed once in init, and each later update call
 * recomputes it. writeToParcel and createFromParcel must keep the same field order.
 */
package cz.garrimex.hry.seldarel.model.items

import app.time.ServerTimeCalculator
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import app.utils.ValueLiveData
import seldarel.ui.ParcelableItem
import seldarel.ui.Refreshable
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime

@Keep
data class UpcomingContest(
    val position: Int,
    val title: String,
    val prizePool: BigDecimal?,
    val startDate: LocalDateTime?,
    val description: String?,
    val contestRulesUrl: String?,
    val serverDate: LocalDateTime,
    val elapsedTimeOnCreation: Long = SystemClock.elapsedRealtimeNanos(),
    val descriptionRows: List<ParcelableItem>
): Refreshable, Parcelable {

    /**
     * Declared in the body, so it is outside equals, copy and the parcel; a new instance gets its
     * value from init.
     */
    val durationToStart = ValueLiveData<Duration>()

    init {
        update()
    }

    override fun update() {
        // With no startDate the duration is never set. Example: server time 10:00 and start 10:05
        // give five minutes, and once the start has passed the result is negative.
        startDate?.let {
            val serverTime = ServerTimeCalculator.calculate(serverDate, elapsedTimeOnCreation)
            durationToStart.value = Duration.between(serverTime, it)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(title)
        parcel.writeSerializable(prizePool)
        parcel.writeSerializable(startDate)
        parcel.writeString(description)
        parcel.writeString(contestRulesUrl)
        parcel.writeSerializable(serverDate)
        parcel.writeLong(elapsedTimeOnCreation)
        // The count is written before the items so the reader knows how many to read back.
        parcel.writeInt(descriptionRows.size)
        descriptionRows.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingContest> {
        override fun createFromParcel(parcel: Parcel): UpcomingContest {
            return UpcomingContest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDateTime,
                parcel.readLong(),
                mutableListOf<ParcelableItem>()
                    .apply {
                        repeat(parcel.readInt()) {
                            // Uses this class's class loader to resolve the item classes; a null
                            // item fails here.
                            add(parcel.readParcelable(UpcomingContest::class.java.classLoader)!!)
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<UpcomingContest?> {
            return arrayOfNulls(size)
        }
    }
}
