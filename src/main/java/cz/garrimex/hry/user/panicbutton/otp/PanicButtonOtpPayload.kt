/*
 * Parcelable choices for a panic button code request: a default, a period given as a unit name
 * with an amount, or permanent.
 */
package cz.garrimex.hry.user.panicbutton.otp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface PanicButtonOtpPayload : Parcelable {

    @Keep
    @Parcelize
    data object Default : PanicButtonOtpPayload

    @Keep
    @Parcelize
    data class Period(
        val durationUnit: String,
        val duration: Int,
    ) : PanicButtonOtpPayload

    @Keep
    @Parcelize
    data object Permanent : PanicButtonOtpPayload
}
