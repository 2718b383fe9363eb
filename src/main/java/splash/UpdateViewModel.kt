/*
 * Runs the update check for the timeout screen and reports its outcome through LiveData. An Update
 * is paired with the push payload from the screen's arguments, while results that are neither
 * Update nor AlternateStoreLink re-emit just that payload in a one-item list. loading mirrors
 * whether a check is in flight.
 */
package splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import app.store.AlternateStoreLink
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.splash.UpdateAndPayload
import cz.garrimex.hry.splash.update.model.Update
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import update.UpdateChecker

class UpdateViewModel(
    private val updateRepository: UpdateChecker,
    savedStateHandle: SavedStateHandle,
) : RxViewModel() {
    private val handle = UpdateTimeoutFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Custom getters read the backing fields on every access, so these can sit above the fields
     * they expose.
     */
    val payloads: MutableLiveData<Event<List<DorsalinPayload>>>
        get() = dorsalinPayloads
    val updateResult: MutableLiveData<Event<UpdateAndPayload>>
        get() = updateLiveData

    private val dorsalinPayloads = MutableLiveData<Event<List<DorsalinPayload>>>()
    private val updateLiveData = MutableLiveData<Event<UpdateAndPayload>>()

    fun checkForUpdate() {
        // It is set before subscribing so the overlay shows at once; doFinally clears it after
        // success, error or disposal.
        loadingState.value = true
        subscribe(
            updateRepository
                .checkForUpdate(3202)
                .doFinally { loadingState.value = false },
            {
                when (it) {
                    is Update -> {
                        // postValue allows delivery from a background thread; values posted before
                        // the main thread runs replace each other.
                        updateLiveData.postValue(
                            Event(
                                UpdateAndPayload(
                                    it,
                                    handle.dorsalinPayload
                                )
                            )
                        )
                    }
                    is AlternateStoreLink -> { }
                    else -> {
                        dorsalinPayloads.postValue(Event(listOf(handle.dorsalinPayload)))
                    }
                }
            }
        )
    }
}
