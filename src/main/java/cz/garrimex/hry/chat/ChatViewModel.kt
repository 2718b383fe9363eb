/*
 * Runs the chat screen: it opens or reuses a chat session for the first stored user, turns the
 * repository's activities, session status and sending state into list items, and reveals new items
 * one at a time with a short delay. Nothing reaches `items` until `changeFlow` subscribes to the
 * combined stream. A send is rejected while `sendingState` is true, and errors go to either
 * `errorEvent` or `criticalErrorEvent`. Link impressions and link clicks become promotion tracking
 * events.
 */
package cz.garrimex.hry.chat

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.chat.diff.diffSteps
import app.chat.diff.snapshot
import app.chat.item.AgentMessageItem
import app.chat.item.ButtonItem
import app.chat.item.ChatListItem
import app.chat.item.LoadingItem
import app.chat.item.SessionExpiredItem
import app.messages.LinkListAdapter
import app.messages.MessageLink
import app.rx.RxViewModel
import app.screenstate.isNetworkError
import app.user.UserRepository
import app.user.GeneralSharedPreferences
import app.userdata.UserEntity
import chat2.ChatRepository
import cz.garrimex.chatapi.model.enums.ButtonType
import cz.garrimex.chatapi.model.enums.ChatStatus
import cz.garrimex.hry.tracking.model.promotion.PromotionName
import cz.garrimex.hry.tracking.model.promotion.PromotionPosition
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import core.extensions.fromHtmlString
import core.extensions.orEmpty
import events.Event
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import tracking.events.PromotionEvent
import tracking.events.TrackingPoint
import java.util.concurrent.TimeUnit
import userinfo.UserInfo

class ChatViewModel(
    private val chatApi: ChatRepository,
    private val userRepository: UserRepository,
    private val sharedPreferences: GeneralSharedPreferences,
    private val itemsFormatter: ActivityMapper,
    private val chatFabHandler: LoadingState
) : RxViewModel(), LinkListAdapter.LinkListClickListener {
    /**
     * Holds the running step-by-step reveal from `updateItems`, so a newer list can cancel it.
     */
    private var disposable: Disposable? = null
    private var itemsDisposable: Disposable? = null
    /**
     * Its `flowLabel` goes into every session and send call, and only `switchFlow` replaces it.
     */
    private var flow: ChatFlow = DefaultChatFlow
    val chatToggleEvent = MutableLiveData<Event<Unit>>()
    val openUrlEvent = MutableLiveData<Event<String>>()
    val trackingEvent = MutableLiveData<Event<TrackingPoint>>()
    val errorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val criticalErrorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val messageInput: MutableLiveData<String> = MutableLiveData()
    val canSend: LiveData<Boolean> = messageInput.map { !it.isBlank() }
    private val mutableItems: MutableLiveData<List<ChatListItem>> = MutableLiveData()
    val items: LiveData<List<ChatListItem>> = mutableItems.distinctUntilChanged()
    /**
     * True from the moment a send is subscribed until it completes or fails. It both blocks a
     * second send and adds a `LoadingItem` to the list.
     */
    private val sendingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Always asks for a new session (`createSession`), while the default flow calls
     * `ensureSession`. With no stored user, both pass a null `UserInfo`.
     */
    private fun startCustomFlow(): Completable {
        return loadUserOnce()
            .flatMapCompletable { user ->
                chatApi.createSession(createUserInfo(user), flow.flowLabel)
            }
    }

    private fun startDefaultFlow(): Completable {
        return loadUserOnce()
            .flatMapCompletable { user ->
                chatApi.ensureSession(createUserInfo(user), flow.flowLabel)
            }
    }

    /**
     * The range must lie inside the current items, or `subList` throws. Each `URLSpan` in an agent
     * message's parsed HTML yields one IMPRESS event whose creative is the span's visible text, so
     * a message with two links gives two events.
     */
    private fun collectLinkImpressions(positionStart: Int, itemCount: Int): List<PromotionEvent> {
        val items = mutableItems.value.orEmpty()
        return items
            .subList(positionStart, positionStart + itemCount)
            .filterIsInstance<AgentMessageItem>()
            .flatMap { item ->
                val message = item.message.fromHtmlString().orEmpty()
                val spannableMessage = SpannableStringBuilder.valueOf(message)
                val spans = spannableMessage.getSpans(0, message.length, URLSpan::class.java)
                spans.map { span ->
                    val spanStart = spannableMessage.getSpanStart(span)
                    val spanEnd = spannableMessage.getSpanEnd(span)
                    val link = message.subSequence(spanStart, spanEnd).toString()
                    createTrackingEvent(item, link, EventAction.IMPRESS)
                }
            }
    }

    private fun observeChatItems(): Observable<List<ChatListItem>> {
        // Emits only once all three sources have emitted. `sendingState` has a default value, so
        // it never holds this back. The loading item is always appended last.
        return Observable.combineLatest(
            chatApi.observeActivities(),
            chatApi.statusStream(),
            sendingState
        ) { activities, status, isLoading ->
            val showSessionExpired = status == ChatStatus.INACTIVE
            val sessionExpiredItem = SessionExpiredItem.takeIf { showSessionExpired }

            val loadingItem = LoadingItem.takeIf { isLoading }
            itemsFormatter.mapEntities(activities, sessionExpiredItem).plus(listOfNotNull(loadingItem))
        }
    }

    private fun loadUserOnce(): Single<List<UserEntity>> {
        return userRepository
            .observeUsers()
            .firstOrError()
    }

    /**
     * Each call starts the session for `newFlow` and replaces the earlier items subscription, so
     * only one stream writes `mutableItems`. `withoutDelay` skips the staged reveal. If nothing
     * observes the items, the loading flag is set back to true.
     */
    fun changeFlow(newFlow: ChatFlow, withoutDelay: Boolean = false) {
        chatFabHandler.loadingLive.value = false
        subscribe(switchFlow(newFlow)
            .doOnError { postError(it, true) })
        itemsDisposable?.dispose()
        itemsDisposable = subscribe(observeChatItems()
            .distinctUntilChanged(), {
                if (withoutDelay) mutableItems.value = it else updateItems(it)

                if (!mutableItems.hasActiveObservers()) {
                    chatFabHandler.loadingLive.value = true
                }
            })
    }

    /**
     * Only a network error on a non-critical path goes to `errorEvent`. Every non-network error is
     * critical. `postValue` lets this run off the main thread.
     */
    private fun postError(throwable: Throwable, isCritical: Boolean) {
        if (throwable.isNetworkError() && isCritical) {
            criticalErrorEvent.postValue(Event(throwable))
        } else if (throwable.isNetworkError()) {
            errorEvent.postValue(Event(throwable))
        } else {
            criticalErrorEvent.postValue(Event(throwable))
        }
    }

    private fun sendMessage(message: String): Completable {
        // The check reads the state at call time. The flag itself is only set once the returned
        // `Completable` is subscribed.
        return if (sendingState.value == true) {
            Completable.error(IllegalStateException("Message is being sent!"))
        } else {
            // `doOnEvent` fires on both completion and error, so the flag is always reset.
            sendChatMessage(message.trim())
                .doOnSubscribe { sendingState.onNext(true) }
                .doOnEvent { sendingState.onNext(false) }
                .doOnError { postError(it, false) }
        }
    }

    private fun sendChatMessage(message: String): Completable {
        // An inactive session is restarted by sending with the user's info. Otherwise the message
        // is sent only if the session is active.
        return if (chatApi.statusStream().value == ChatStatus.INACTIVE) {
            loadUserOnce().flatMapCompletable { user ->
                chatApi.sendMessage(createUserInfo(user), flow.flowLabel, message)
            }
        } else {
            chatApi.sendMessageIfActive(message)
        }
    }

    private fun updateItems(items: List<ChatListItem>) {
        // A shorter list cancels any reveal in progress and is shown at once.
        if (items.size < mutableItems.value?.size ?: 0) {
            disposable?.dispose()
            mutableItems.value = items
        } else {
            // The steps come from comparing the new list with a snapshot of what is shown now.
            val steps = items.diffSteps(mutableItems.value.snapshot())
            // each step except the last one and the loading indicator is shown after a short delay
            val updates = Observable
                .fromIterable(steps)
                .concatMapSingle { item ->
                    if (steps.last() != item && item !is LoadingItem) {
                        Single.timer(900L, TimeUnit.MILLISECONDS).map { item }
                    } else {
                        Single.just(item)
                    }
                }

            disposable?.dispose()
            disposable = subscribe(
                updates,
                { item -> mutableItems.value = items.takeWhile { it != item } + item },
                { mutableItems.value = items }
            )
        }
    }

    /**
     * Only the first user counts. An empty list gives null.
     */
    private fun createUserInfo(users: List<UserEntity>): UserInfo? {
        return users.firstOrNull()?.let { user ->
            UserInfo(
                playerId = user.playerId,
                email = sharedPreferences.lastEmail,
                token = user.token
            )
        }
    }

    private fun switchFlow(newFlow: ChatFlow): Completable {
        // `flow` is reassigned only here. In the other branch, `ensureSession` runs with whichever
        // flow is already stored.
        return if (flow != newFlow && newFlow is CustomChatFlow) {
            flow = newFlow
            startCustomFlow()
        } else {
            startDefaultFlow()
        }
    }

    private fun createTrackingEvent(
        item: AgentMessageItem,
        link: String,
        action: EventAction
    ): PromotionEvent {
        return PromotionEvent(
            promotionId = item.id.toString(),
            promotionName = PromotionName.CHAT_LINK,
            promotionPosition = PromotionPosition.CHAT,
            promotionCreative = link,
            eventAction = action
        )
    }

    override fun onMessageClick(item: ButtonItem) {
        when (item.buttonType) {
            // MESSAGE sends the button content as a chat message. WEB_PAGE opens the content as a
            // URL.
            ButtonType.MESSAGE -> subscribe(sendMessage(item.content))
            ButtonType.WEB_PAGE -> openUrlEvent.value = Event(item.content)
            else -> Unit // Nothing to do
        }
    }

    fun activateCustomFlow() {
        subscribe(startCustomFlow()
            .doOnError { postError(it, true) })
    }

    fun hideChat() {
        // Both toggles fire the same event. The loading flag set just before tells `showChat` and
        // `hideChat` apart.
        chatFabHandler.loading = false
        chatToggleEvent.value = Event(Unit)
    }

    fun trackImpressions(positionStart: Int, itemCount: Int) {
        // Every collected impression is pushed to `trackingEvent` one after another.
        subscribe(Single.fromCallable { collectLinkImpressions(positionStart, itemCount) },
            { impressions ->
                impressions.forEach { event ->
                    trackingEvent.value = Event(event)
                }
            })
    }

    fun showChat() {
        chatFabHandler.loading = true
        chatToggleEvent.value = Event(Unit)
    }

    fun sendPendingMessage() {
        // Blank input is ignored. The field is cleared only after the send completes.
        messageInput.value?.takeIf(String::isNotBlank)?.let { message ->
            subscribe(sendMessage(message), { messageInput.value = "" })
        }
    }

    override fun onLinkClick(item: AgentMessageItem, link: MessageLink) {
        // The SHOW event is set before the URL event, so tracking sees the click first.
        val promotionEvent = createTrackingEvent(item, link.text, EventAction.SHOW)
        trackingEvent.value = Event(promotionEvent)
        openUrlEvent.value = Event(link.url)
    }

    companion object
}
