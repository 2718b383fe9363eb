/*
 * Turns each interactor call into an Event posted on its own LiveData, one per action, so
 * observers learn what to open; chat requests wrap the flow in a ChatArgument.
 */
package chat

import androidx.lifecycle.MutableLiveData
import events.Event

class ChatInteractorImpl : ChatInteractor {

    val openLinkLiveData = MutableLiveData<Event<String>>()

    val deepLinkLiveData = MutableLiveData<Event<String>>()

    val chatLiveData = MutableLiveData<Event<ChatArgument>>()

    /**
     * postValue may be called off the main thread; a value posted before the main thread runs can
     * be replaced by a later one.
     */
    override fun openChat(flow: String?) {
        chatLiveData.postValue(Event(ChatArgument(flow)))
    }

    override fun openLink(url: String) {
        openLinkLiveData.postValue(Event(url))
    }

    override fun openDeepLink(deeplink: String) {
        deepLinkLiveData.postValue(Event(deeplink))
    }
}
