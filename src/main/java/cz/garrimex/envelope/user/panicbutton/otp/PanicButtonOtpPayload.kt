/*
 * A parcelable sealed set of OTP payload kinds: permanent, default, or a period given by a unit
 * string and an integer duration.
 */
package cz.garrimex.envelope.user.panicbutton.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface PanicButtonOtpPayload : Parcelable {
    @Parcelize
    data object Permanent : PanicButtonOtpPayload

    @Parcelize
    data object Default : PanicButtonOtpPayload

    @Parcelize
    data class Period(
        val durationUnit: String,
        val duration: Int,
    ) : PanicButtonOtpPayload
}
