/*
 * Parcelable holder for an optional player id and session token, both null by default.
 */
package cz.garrimex.hry.user.ui.registration

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlayerSession(val playerId: String? = null, val sessionToken: String? = null) : Parcelable
