/*
 * Turns user, exclusion, review and notification-consent streams into queue entries, and maps each
 * dequeued entry onto a LiveData event. All subscriptions start in the constructor and are held in
 * one CompositeDisposable until dispose. The subscribers only enqueue and never process
 * immediately, so entries wait until a destination calls onDestinationChanged. At that point the
 * head, by comparator order, is dispatched. Entries that carry payloads surface on the two typed
 * message streams instead of the Unit streams.
 */
package app.navigation.queue

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.user.UserRepository
import app.userdata.UserEntity
import core.extensions.subscribeOnIoFlowable
import core.extensions.subscribeOnIoObservable
import cz.garrimex.hry.info.response.CyveDexMessage
import cz.garrimex.hry.info.response.SoftInfoMessage
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import cz.garrimex.bravovel.model.ConsentStatus
import cz.garrimex.bravovel.model.Purpose
import events.Event
import notifications.shouldRequestNotifications
import panicbutton.PanicButton
import review.ReviewAvailability
import elroro.ExclusionState
import java.util.PriorityQueue

/**
 * Use the [navigationQueue] to set the desired behaviour of the application when navigating elsewhere.
 * Destinations call [onDestinationChanged] so that the next queue entry is processed.
 */
class NavigationQueueControllerImpl(
    private val userRepository: UserRepository,
    private val panicButton: PanicButton,
    private val shouldShowReviewUseCase: ReviewAvailability,
    private val notificationsOnboardingSharedPreferences: OnboardingPreferences,
    private val context: Context
) : NavigationQueueController {
    /**
     * Holds every subscription created in init, so one dispose call stops them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * The capacity of 3 is only an initial size, and the queue grows beyond it. Dispatch order
     * comes from the comparator, not from the order in which items are inserted.
     */
    override val navigationQueue = PriorityQueue<QueueItem>(3, QueueItem.getComparator())

    override val enqueuedEvents = MutableLiveData<Event<Unit>>()
    override val exitEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val homeEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val gamingLimitsEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val permanentExclusionEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val temporaryExclusionEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val vipEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val googleReviewEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    override val defaultEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val softInfoEvents: MutableLiveData<Event<SoftInfoMessage>> = MutableLiveData()
    val cyveDexEvents: MutableLiveData<Event<CyveDexMessage>> = MutableLiveData()

    /**
     * Because the queue is ordered by its comparator, the order of these calls does not decide
     * which entry is dispatched first.
     */
    init {
        subscribeToPlayers()
        subscribeToTimeout()
        subscribeToSessionTimeout()
        subscribeToElroRo()
        subscribeToMarketingConsent()
        subscribeToReview()
    }

    /**
     * Uses the first user of each non-empty list and drops empty lists. With no users, every
     * stream built on this one stays silent.
     */
    private fun observeCurrentPlayer(): Observable<UserEntity> {
        return userRepository
            .observeUsers()
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    /**
     * Emits the navigation event matching [navigationQueueEntry].
     */
    override fun dispatchEntry(navigationQueueEntry: QueueItem) {
        // Only the listed types are handled, and any other QueueItem is dropped without an event.
        // The two exclusion entries are matched by equality, not by type. This is called inside
        // onDestinationChanged's lock and writes LiveData values, so it must run on the main
        // thread.
        when (navigationQueueEntry) {
            is ShowBanners -> homeEvents.value = Event(Unit)
            is ShowRestrictions -> exitEvents.value = Event(Unit)
            PermanentExclusion -> permanentExclusionEvents.value = Event(Unit)
            TemporaryExclusion -> temporaryExclusionEvents.value = Event(Unit)
            is ChangeGamingLimits -> gamingLimitsEvents.value = Event(Unit)
            is SoftInfo -> softInfoEvents.value = Event(navigationQueueEntry.message)
            is CyveDex -> cyveDexEvents.value = Event(navigationQueueEntry.message)
            is ShowNotificationsOnboarding -> vipEvents.value = Event(Unit)
            is GoogleReviewDialog -> googleReviewEvents.value = Event(Unit)
        }
    }

    /**
     * Each bonus-banner emission enqueues ShowBanners. While one is already waiting, repeated
     * emissions collapse into it.
     */
    private fun subscribeToPlayers() {
        disposables.add(
            userRepository.observeBonusBanners()
                .subscribeOnIoFlowable()
                .subscribe { enqueueEvent(ShowBanners) }
        )
    }

    /**
     * Enqueues once per new login timestamp. For example, the timestamps 100, 100 and 200 produce
     * two enqueue calls.
     */
    private fun subscribeToTimeout() {
        val gamingLimitsTimeoutTimes =
            observeCurrentPlayer()
                .map { it.loggedInTimestamp }
                .distinctUntilChanged()

        disposables.add(
            gamingLimitsTimeoutTimes
                .subscribeOnIoObservable()
                .subscribe { _ -> enqueueEvent(ChangeGamingLimits) },
        )
    }

    /**
     * A false value enqueues nothing and does not remove a review dialog that is already queued.
     */
    private fun subscribeToReview() {
        disposables.add(
            shouldShowReviewUseCase.observeVisibility()
                .subscribeOnIoFlowable()
                .subscribe { showReview ->
                    if (showReview) {
                        enqueueEvent(GoogleReviewDialog)
                    }
                },
        )
    }

    /**
     * Keyed on playerId, so emissions for the same player, such as a new token, do not repeat the
     * exclusion lookup.
     */
    private fun subscribeToElroRo() {
        disposables.add(
            observeCurrentPlayer()
                .distinctUntilChanged { it.playerId }
                .flatMapSingle {
                    // Runs the suspending exclusion lookup on the IO dispatcher and returns it as
                    // a Single with the player's id and token.
                    rxSingle(Dispatchers.IO) { panicButton.getPlayerExclusion(it.playerId, it.token) }
                }
                .subscribe { elroRo ->
                    when {
                        // Only the two exclusion states enqueue an entry; any other state is
                        // ignored.
                        elroRo == ExclusionState.PERMANENTLY_EXCLUDED -> enqueueEvent(PermanentExclusion)
                        elroRo == ExclusionState.TEMPORARILY_EXCLUDED -> enqueueEvent(TemporaryExclusion)
                    }
                }
        )
    }

    /**
     * Filtering comes before the distinct check. A restricted player therefore enqueues
     * ShowRestrictions once per new login timestamp seen while restricted.
     */
    private fun subscribeToSessionTimeout() {
        val sessionTimeoutTimes =
            observeCurrentPlayer()
                .filter { it.isRestricted }
                .map { it.loggedInTimestamp }
                .distinctUntilChanged()

        disposables.add(
            sessionTimeoutTimes
                .subscribeOnIoObservable()
                .subscribe { _ -> enqueueEvent(ShowRestrictions) }
        )
    }

    /**
     * For each new login timestamp, reads only the first marketing-notification consent value and
     * then completes that inner stream.
     */
    private fun subscribeToMarketingConsent() {
        val marketingConsentFlowable = observeCurrentPlayer()
            .map { it.loggedInTimestamp }
            .distinctUntilChanged()
            .flatMapSingle {
                userRepository.getConsent(Purpose.NOTIFICATIONS_MARKETING)
                    .firstOrError()
            }

        disposables.add(
            marketingConsentFlowable.subscribeOnIoObservable()
                .subscribe { consent ->
                    val isConsented = consent.status == ConsentStatus.CONSENTED
                    val noPush = shouldRequestNotifications(context)
                    // Queued only when showOnboarding() returns true and consent is missing
                    // or noPush holds.
                    if ((!isConsented || noPush) &&
                        notificationsOnboardingSharedPreferences.showOnboarding()
                    ) {
                        enqueueEvent(ShowNotificationsOnboarding)
                    }
                }
        )
    }

    /**
     * Stops all the upstream subscriptions. The queue and any entries already waiting are kept.
     */
    fun dispose() {
        disposables.dispose()
    }
}
