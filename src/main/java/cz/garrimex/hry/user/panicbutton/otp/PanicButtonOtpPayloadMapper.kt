/*
 * Converts each PanicButtonOtpPayload variant to an ExclusionDuration: Default and Permanent map
 * one to one, and Period passes its unit and length into LongDuration.
 */
package cz.garrimex.hry.user.panicbutton.otp

import elroro.ExclusionDuration

internal fun PanicButtonOtpPayload.toLockPolicy(): ExclusionDuration {
	return when (this) {
		PanicButtonOtpPayload.Default -> ExclusionDuration.DefaultDuration
		PanicButtonOtpPayload.Permanent -> ExclusionDuration.PermanentDuration
		is PanicButtonOtpPayload.Period ->
			ExclusionDuration.LongDuration(durationUnit = durationUnit, duration = duration)
	}
}
