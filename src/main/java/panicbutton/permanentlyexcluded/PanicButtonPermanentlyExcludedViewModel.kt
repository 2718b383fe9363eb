/*
 * Loads the dialog's texts from PanicButton as soon as the view model is created and publishes the
 * progress through screenState. On a failure, the error lambda passed to launchSafely turns it
 * into ScreenState.Error. requestClose sets a one-shot Event on events.
 */
package panicbutton.permanentlyexcluded

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.screens.models.PermanentlyExcludedModel
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import panicbutton.PanicButton

public class PanicButtonPermanentlyExcludedViewModel(
    private val panicButton: PanicButton
) : ViewModel() {

    val screenState =
        MutableStateFlow<ScreenState>(ScreenState.Loading)

    val events =
        MutableLiveData<Event<Unit>>()

    init {
        fetchScreenConfig()
    }

    fun fetchScreenConfig() {
        viewModelScope.launchSafely(
            { error ->
                screenState.emit(ScreenState.Error(error))
            }) {
                // Emitting Loading again on a retry replaces an earlier Error with the progress
                // indicator while the fetch runs.
                screenState.emit(ScreenState.Loading)
                val screenConfig: PermanentlyExcludedModel =
                    panicButton.getPermanentlyExcluded()
                screenState
                    .emit(
                        ScreenState.Content(
                            screenConfig
                        )
                    )
            }
    }

    public fun requestClose() {
        // Setting value, rather than calling postValue, requires the call to be made on the main
        // thread.
        events.value = Event(Unit)
    }
}
