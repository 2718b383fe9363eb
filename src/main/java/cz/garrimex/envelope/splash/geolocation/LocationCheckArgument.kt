/*
 * Carries a single permission flag between navigation destinations as a Parcelable, writing it as
 * an int and rebuilding it through CREATOR.
 */
package cz.garrimex.envelope.splash.geolocation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationCheckArgument(val isLocationPermissionGranted: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true, so
        // the round trip keeps the value.
        dest.writeInt(if (isLocationPermissionGranted) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationCheckArgument> = ArgumentCreator()
    }

    class ArgumentCreator : Parcelable.Creator<LocationCheckArgument> {

        override fun createFromParcel(parcel: Parcel): LocationCheckArgument {
            return LocationCheckArgument(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LocationCheckArgument?> {
            return arrayOfNulls(size)
        }
    }
}
