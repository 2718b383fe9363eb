/*
 * A Parcelable flag for whether location permission was granted, kept by code shrinkers.
 */
package cz.garrimex.hry.splash.geolocation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocationCheckArgument(val isLocationPermissionGranted: Boolean) : Parcelable
