/*
 * Carries an update prompt's message, skip permission and link as a Parcelable that is also a
 * StoreLink.
 */
package cz.garrimex.hry.splash.update.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.store.StoreLink

@Keep
@Parcelize
data class Update(
    val allowSkip: Boolean,
    val message: String,
    val link: String?,
    val isGooglePlayDistribution: Boolean?,
) : Parcelable, StoreLink
