/*
 * Holds the player details returned at login and lets them pass between Android components as a
 * Parcelable. The JSON names come from the Json annotations. writeToParcel and
 * CREATOR.createFromParcel carry the same nine values by position, so both must list them in the
 * same order. Only balance is non-nullable and mutable; every other property may be null.
 */
package cz.garrimex.lansaro.model.response.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.login.RestrictionStatus

@JsonClass(generateAdapter = true)
data class PersonalDetails(
    @Json(name = "FirstName") val firstname: String?,
    @Json(name = "LastName") val lastname: String?,
    @Json(name = "PlayerID") val playerId: String?,
    @Json(name = "CurrencyCode") val currencyCode: String?,
    @Json(name = "Balance") var balance: Double,
    @Json(name = "LanguageCode") val languageCode: String?,
    @Json(name = "LastLoginDate") val lastLoginDate: String?,
    @Json(name = "BonusPolicyID") val bonusId: String?,
    @Json(name = "PlayerLimitedAccess") val playerLimitedAccess: RestrictionStatus?,
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so the eight string fields need no
     * presence flag; balance is written as a plain double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(playerId)
        parcel.writeString(currencyCode)
        parcel.writeDouble(balance)
        parcel.writeString(languageCode)
        parcel.writeString(lastLoginDate)
        parcel.writeString(bonusId)
        // A leading 0/1 flag marks whether the enum value is present
        playerLimitedAccess.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PersonalDetails> {
        override fun createFromParcel(parcel: Parcel): PersonalDetails {
            // Reads the values in the order writeToParcel wrote them. The enum is rebuilt from its
            // name, so a name that matches no RestrictionStatus constant makes valueOf throw.
            return PersonalDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RestrictionStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PersonalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
