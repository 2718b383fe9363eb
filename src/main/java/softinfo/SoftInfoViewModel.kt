/*
 * Exposes the message read from the saved state. On confirm, it saves that message through the
 * repository and then signals completion with a one-shot event.
 */
package softinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.info.InfoMessageRepository
import app.rx.RxViewModel
import cz.garrimex.hry.info.response.SoftInfoMessage
import events.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SoftInfoViewModel(
    private val repo: InfoMessageRepository,
    savedStateHandle: SavedStateHandle
) : RxViewModel() {

    private val args = StateBinding.fromSavedStateHandle(savedStateHandle)

    /**
     * No reference to the MutableStateFlow is kept, so the flow stays fixed at the message from
     * the arguments.
     */
    val messageFlow: StateFlow<SoftInfoMessage> = MutableStateFlow(args.message).asStateFlow()
    val actionEvent = MutableLiveData<Event<Unit>>()

    /**
     * actionEvent is set only in the completion callback, so observers react after saveMessage has
     * finished.
     */
    fun onConfirm() {
        subscribe(
            repo.saveMessage(messageFlow.value),
            complete = {
                actionEvent.value = Event(Unit)
            })
    }
}
