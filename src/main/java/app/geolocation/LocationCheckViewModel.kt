/*
 * Exposes BlockedLocationState as a StateFlow that starts with the button hidden. At construction
 * it refreshes the stored secondary-location flag from the server and rebuilds the state from each
 * requirement emission.
 */
package app.geolocation

import app.rx.RxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationCheckViewModel(locationRepository: LocationRepository) : RxViewModel() {

    private val mutableState: MutableStateFlow<BlockedLocationState> = MutableStateFlow(BlockedLocationState())

    val state: StateFlow<BlockedLocationState> = mutableState.asStateFlow()

    init {
        subscribe(locationRepository.acceptSecondaryLocation())

        subscribe(locationRepository.observeRequirement(), { showLocationButton ->
            mutableState.value = BlockedLocationState(showLocationButton)
        })
    }
}
