package dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event

/**
 * Activity-scoped answers of dialogs to the screen that opened them: whether the user keeps the
 * weak PIN (true) or types another (false).
 */
class DialogModel : ViewModel() {
    val biometryAnswerEvent = MutableLiveData<Event<Boolean>>()
}
