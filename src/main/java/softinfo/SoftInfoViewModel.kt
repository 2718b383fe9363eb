package softinfo

import Pf.I_2
import Pf.K_2
import Pf.g_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.z_2
import app.info.InfoMessageRepository
import app.rx.RxViewModel
import cz.garrimex.hry.info.response.SoftInfoMessage
import events.Event

class SoftInfoViewModel(
    private val repo: InfoMessageRepository,
    savedStateHandle: SavedStateHandle
) : RxViewModel() {

    private val args = StateBinding.fromSavedStateHandle(savedStateHandle)

    /**
     * Seeded from the message argument stored in savedStateHandle.
     */
    private val messageFlow: I_2<SoftInfoMessage> = g_2.c(K_2.a(args.message))
    private val actionEvent = z_2<Event<Unit>>()

    fun getActionEvent(): z_2<Event<Unit>> = actionEvent
    fun getMessageFlow(): I_2<SoftInfoMessage> = messageFlow

    /**
     * Saves the message currently held in messageFlow. The action event fires only when the save
     * completes, so a failed save emits no event.
     */
    fun onConfirm() {
        subscribeCompletableWithDefaults(
            repo.saveMessage(messageFlow.value),
            onCompleted = {
                actionEvent.o(Event(Unit))
            })
    }
}
