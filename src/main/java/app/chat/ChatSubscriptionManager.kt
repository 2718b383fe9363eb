/*
 * Runs the repository's chat sync on the IO scheduler and keeps its disposable so that stop can
 * dispose it.
 */
package app.chat

import io.reactivex.rxjava3.disposables.Disposable
import chat2.ChatRepository
import core.extensions.subscribeOnIoCompletable

class ChatSubscriptionManager(chatApi: ChatRepository) : ChatSubscriptionControl {
    private var subscription: Disposable? = null
    private val chatApi: ChatRepository

    init {
        this.chatApi = chatApi
    }

    override fun start() {
        // Disposes any earlier sync first, so repeated start calls do not leave two syncs running.
        stop()
        subscription = chatApi.startSync()
            .subscribeOnIoCompletable()
            .subscribe()
    }

    override fun stop() {
        subscription?.dispose()
    }
}
