package chat

import androidx.lifecycle.MutableLiveData
import events.Event

/**
 * Each action has its own LiveData, and every call wraps its argument in a new Event object.
 */
class ChatInteractorImpl : ChatInteractor {

    val openLinkLiveData = MutableLiveData<Event<String>>()

    val deepLinkLiveData = MutableLiveData<Event<String>>()

    val chatLiveData = MutableLiveData<Event<ChatArgument>>()

    override fun openChat(flow: String?) {
        chatLiveData.m(Event(ChatArgument(flow)))
    }

    override fun openLink(url: String) {
        openLinkLiveData.m(Event(url))
    }

    override fun openDeepLink(deeplink: String) {
        deepLinkLiveData.m(Event(deeplink))
    }
}
