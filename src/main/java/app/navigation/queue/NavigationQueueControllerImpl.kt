package app.navigation.queue

import Cd.p_2
import Dd.b_2
import Mf.d0_2
import Uf.h_2
import android.content.Context
import androidx.lifecycle.z_2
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
    private val disposables = b_2()
    /**
     * 3 is only the initial capacity. The queue grows as needed and is ordered by
     * QueueItem.comparator.
     */
    override val navigationQueue = PriorityQueue<QueueItem>(3, QueueItem.comparator)

    override val enqueuedEvents = z_2<Event<Unit>>()
    override val exitEvents: z_2<Event<Unit>> = z_2()
    override val homeEvents: z_2<Event<Unit>> = z_2()
    override val gamingLimitsEvents: z_2<Event<Unit>> = z_2()
    override val permanentExclusionEvents: z_2<Event<Unit>> = z_2()
    override val temporaryExclusionEvents: z_2<Event<Unit>> = z_2()
    override val vipEvents: z_2<Event<Unit>> = z_2()
    override val googleReviewEvents: z_2<Event<Unit>> = z_2()
    override val defaultEvents: z_2<Event<Unit>> = z_2()
    /**
     * These carry the info message and are not part of the interface.
     */
    val softInfoEvents: z_2<Event<SoftInfoMessage>> = z_2()
    val cyveDexEvents: z_2<Event<CyveDexMessage>> = z_2()

    /**
     * Subscriptions start in the constructor, so entries can be queued before any destination
     * calls onDestinationChanged.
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
     * first() throws on an empty list, so the isNotEmpty check must stay before it.
     */
    private fun observeCurrentPlayer(): p_2<UserEntity> {
        return userRepository
            .observeUsers()
            .E { it.isNotEmpty() }
            .S { it.first() }
    }

    /**
     * Emits the navigation event matching [navigationQueueEntry].
     */
    override fun dispatchEntry(navigationQueueEntry: QueueItem) {
        // PermanentExclusion and TemporaryExclusion are matched by equality, the others by type.
        when (navigationQueueEntry) {
            is ShowBanners -> homeEvents.o(Event(Unit))
            is ShowRestrictions -> exitEvents.o(Event(Unit))
            PermanentExclusion -> permanentExclusionEvents.o(Event(Unit))
            TemporaryExclusion -> temporaryExclusionEvents.o(Event(Unit))
            is ChangeGamingLimits -> gamingLimitsEvents.o(Event(Unit))
            is SoftInfo -> softInfoEvents.o(Event(navigationQueueEntry.message))
            is CyveDex -> cyveDexEvents.o(Event(navigationQueueEntry.message))
            is ShowNotificationsOnboarding -> vipEvents.o(Event(Unit))
            is GoogleReviewDialog -> googleReviewEvents.o(Event(Unit))
        }
    }

    /**
     * Every emission queues ShowBanners. Repeats are dropped while an equal entry is still queued.
     */
    private fun subscribeToPlayers() {
        disposables.c(
            userRepository.observeBonusBanners()
                .subscribeOnIoFlowable()
                .R { enqueueEvent(ShowBanners) }
        )
    }

    private fun subscribeToTimeout() {
        val gamingLimitsTimeoutTimes =
            observeCurrentPlayer()
                .S { it.loggedInTimestamp }
                .t()

        disposables.c(
            gamingLimitsTimeoutTimes
                .subscribeOnIoObservable()
                .Y { _ -> enqueueEvent(ChangeGamingLimits) },
        )
    }

    /**
     * Only true emissions queue the dialog; false does not remove one already queued.
     */
    private fun subscribeToReview() {
        disposables.c(
            shouldShowReviewUseCase.observeVisibility()
                .subscribeOnIoFlowable()
                .R { showReview ->
                    if (showReview) {
                        enqueueEvent(GoogleReviewDialog)
                    }
                },
        )
    }

    /**
     * Exclusion is calculated from the current player's id and token.
     */
    private fun subscribeToElroRo() {
        disposables.c(
            observeCurrentPlayer()
                .u { it.playerId }
                .K {
                    h_2.b(d0_2.d()) { panicButton.calculateRemainingExclusion(it.playerId, it.token) }
                }
                .Y { elroRo ->
                    when {
                        // Any other state queues nothing.
                        elroRo == ExclusionState.PERMANENTLY_EXCLUDED -> enqueueEvent(PermanentExclusion)
                        elroRo == ExclusionState.TEMPORARILY_EXCLUDED -> enqueueEvent(TemporaryExclusion)
                    }
                }
        )
    }

    /**
     * Only restricted players lead to ShowRestrictions, which dispatches through exitEvents.
     */
    private fun subscribeToSessionTimeout() {
        val sessionTimeoutTimes =
            observeCurrentPlayer()
                .E { it.restricted }
                .S { it.loggedInTimestamp }
                .t()

        disposables.c(
            sessionTimeoutTimes
                .subscribeOnIoObservable()
                .Y { _ -> enqueueEvent(ShowRestrictions) }
        )
    }

    /**
     * Each login timestamp triggers a fresh read of the marketing notification consent.
     */
    private fun subscribeToMarketingConsent() {
        val marketingConsentFlowable = observeCurrentPlayer()
            .S { it.loggedInTimestamp }
            .t()
            .K {
                userRepository.getConsent(Purpose.NOTIFICATIONS_MARKETING)
                    .F()
            }

        disposables.c(
            marketingConsentFlowable.subscribeOnIoObservable()
                .Y { consent ->
                    val isConsented = consent.status == ConsentStatus.CONSENTED
                    // When this is true, onboarding can be queued even if marketing consent was
                    // given.
                    val noPush = shouldRequestNotifications(context)
                    // Queued only when isOnboardingDisabled() returns true and consent is missing
                    // or noPush holds.
                    if ((!isConsented || noPush) &&
                        notificationsOnboardingSharedPreferences.isOnboardingDisabled()
                    ) {
                        enqueueEvent(ShowNotificationsOnboarding)
                    }
                }
        )
    }

    /**
     * Call this when the controller is no longer used; subscriptions started in init run until
     * then.
     */
    fun dispose() {
        disposables.dispose()
    }
}
