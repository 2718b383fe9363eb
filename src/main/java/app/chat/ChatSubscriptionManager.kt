package app.chat

import Dd.d_2
import chat2.ChatRepository
import core.extensions.subscribeOnIoCompletable

class ChatSubscriptionManager(chatApi: ChatRepository) : ChatSubscriptionControl {
    private var subscription: d_2? = null
    private val chatApi: ChatRepository

    init {
        this.chatApi = chatApi
    }

    override fun start() {
        // Stopping first means repeated start calls never leave an earlier connection subscription
        // running beside the new one.
        stop()
        subscription = chatApi.connect()
            .subscribeOnIoCompletable()
            .K()
    }

    override fun stop() {
        subscription?.dispose()
    }
}
