/*
 * Starts one geolocation check when created and exposes its outcome as a state flow that begins at
 * WAITING. If the navigation argument reports granted permission, it subscribes to the location
 * source and sends each location to the repository check. Otherwise it moves straight to
 * LOCATION_PERMISSIONS_REVOKED.
 */
package app.geolocation

import androidx.lifecycle.SavedStateHandle
import app.rx.RxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationCheckViewModel2(
  /** Manages current location resolution */
  private val locationProvider: CurrentLocationSource,
  /** Verifies location */
  private val locationRepository: LocationRepository,
  /* Passes data from navigation */
  savedStateHandle: SavedStateHandle,
) : RxViewModel() {

  /**
   * Property initializers run in order, so this must stay above the init block that reads it.
   */
  private val argument = LocationCheckDialogArgs.fromSavedStateHandle(savedStateHandle)
    .locationCheckArg

  /** Backing field for [state]. */
  private val mutableState = MutableStateFlow(LocationCheckState.WAITING)

  /**
   * Tracks result of geolocation check.
   */
  val state = mutableState.asStateFlow()

  init {
    if (argument.isLocationPermissionGranted) {
      requestLocation()
    } else {
      mutableState.value = LocationCheckState.LOCATION_PERMISSIONS_REVOKED
    }
  }

  /**
   * Checks current [latLong].
   */
  private fun checkLocation(latLong: LatLong) {
    subscribe(locationRepository.checkLocation(latLong), { verification ->
        if (verification != LocationStatus.VALID) {
          locationRepository.enable()
        }

        // The when has no else branch, so it must cover every LocationStatus value, and a new
        // status will not compile until it is mapped here.
        val newState = when (verification) {
          LocationStatus.VALID -> LocationCheckState.LOCATION_VALID
          LocationStatus.INVALID -> LocationCheckState.LOCATION_INVALID
          LocationStatus.FAIL -> LocationCheckState.LOCATION_CHECK_FAIL
        }

        mutableState.value = newState
      })
  }

  private fun requestLocation() {
    // Each emitted location starts its own check, so later results can replace earlier ones. An
    // error sets LOCATION_UNAVAILABLE.
    subscribe(locationProvider.observeLocation(),
        //on next
        { checkLocation(it) },
        //on error
        { mutableState.value = LocationCheckState.LOCATION_UNAVAILABLE },
      )
  }
}
