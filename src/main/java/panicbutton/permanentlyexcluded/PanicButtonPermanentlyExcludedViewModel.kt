package panicbutton.permanentlyexcluded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z_2
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import model.ScreenConfig
import panicbutton.PanicButton
import util.launchSafely

public class PanicButtonPermanentlyExcludedViewModel(
    private val panicButton: PanicButton
) : ViewModel() {

    private val screenState =
        MutableStateFlow<ScreenState>(ScreenState.Loading)

    private val events =
        z_2<Event<Unit>>()

    init {
        // The config is requested as soon as the ViewModel is created, so observers start at
        // Loading, then get Content or Error.
        fetchScreenConfig()
    }

    fun fetchScreenConfig() {
        launchSafely(
            viewModelScope,
            { error ->
                screenState.emit(ScreenState.Error(error))
            },
            {
                // Loading is emitted again on each retry, so an earlier Error or Content is
                // replaced before the request runs.
                screenState.emit(ScreenState.Loading)
                val screenConfig: ScreenConfig =
                    panicButton.getScreenConfig()
                screenState
                    .emit(
                        ScreenState.Content(
                            screenConfig
                        )
                    )
            })
    }

    public fun getEvents(): z_2<Event<Unit>> = events

    public fun getScreenState(): MutableStateFlow<ScreenState> = screenState

    public fun requestClose() {
        events.o(Event(Unit))
    }
}
