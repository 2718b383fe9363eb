/*
 * Holds an email, password and phone number as one Parcelable value, with parcel code generated by
 * @Parcelize.
 */
package cz.garrimex.envelope.user.passwordreset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordResetData(
    val email: String,
    val password: String,
    val phoneNumber: String,
) : Parcelable
