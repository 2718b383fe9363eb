package splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.z_2
import app.rx.RxViewModel
import app.store.AlternateStoreLink
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.splash.UpdateAndPayload
import cz.garrimex.hry.splash.update.model.Update
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import update.UpdateRepository

class UpdateViewModel(
    private val updateRepository: UpdateRepository,
    savedStateHandle: SavedStateHandle,
) : RxViewModel() {
    private val handle = UpdateTimeoutFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Getters rather than initialised fields, because the backing holders are declared further
     * down and would not exist yet when these properties were initialised.
     */
    val payloads: z_2<Event<List<DorsalinPayload>>>
        get() = dorsalinPayloads
    val updateResult: z_2<Event<UpdateAndPayload>>
        get() = updateLiveData

    private val dorsalinPayloads = z_2<Event<List<DorsalinPayload>>>()
    private val updateLiveData = z_2<Event<UpdateAndPayload>>()

    fun checkForUpdate() {
        // Raised before the request starts so the loading overlay shows at once.
        loadingState.value = true
        subscribeSingleWithDefaults(
            updateRepository
                .checkUpdate(3202)
                .m { loadingState.value = false },
            {
                // Both the Update branch and the fallback forward the launch payload from the
                // navigation arguments. Other results deliver it alone, as a one-item list.
                when (it) {
                    is Update -> {
                        updateLiveData.m(
                            Event(
                                UpdateAndPayload(
                                    it,
                                    handle.payload
                                )
                            )
                        )
                    }
                    is AlternateStoreLink -> { }
                    else -> {
                        dorsalinPayloads.m(Event(listOf(handle.payload)))
                    }
                }
            }
        )
    }
}
