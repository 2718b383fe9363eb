/*
 * Serves as the main screen's view model. At construction it starts long-lived streams for logout
 * reasons, section updates, points, banner and session sync, location and a combined
 * login-and-feature flag, and turns their results into one-shot Event values in LiveData fields
 * the screen observes. Navigation-queue members go to the injected queue controller, chat start
 * and stop go to the chat manager, polling goes to the info-message view model, and shown and
 * hidden go to the points handler. Foreground and background calls start and stop a balance poll.
 * onCleared disposes the queue controller and that poll.
 */
package app.ui.drawer

import app.chat.ChatSubscriptionControl
import app.chat.ChatSubscriptionManager
import app.geolocation.LocationRepository
import app.handlers.CalverioPointsHandler
import app.handlers.VisibilityHandler
import app.info.InfoMessagesViewModel
import app.info.PollingController
import app.lifecycle.ForegroundListener
import app.login.ApiErrorException
import app.login.LoginErrorCode
import app.navigation.queue.NavigationQueueController
import app.navigation.queue.NavigationQueueControllerImpl
import app.navigation.queue.QueueItem
import app.permission.PermissionState
import privevik.PriveVikProxy
import app.rx.RxViewModel
import app.update.UpdatesAware
import app.user.UserRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bonus.updates.BonusUpdatesChecker
import telvalio.ActiveBonusRepository
import cz.garrimex.hry.seldarel.SeldaRelRepository
import cz.garrimex.hry.calverio.CalverioPointsUpdater
import cz.garrimex.hry.chat.LoadingState
import cz.garrimex.hry.info.response.CyveDexMessage
import cz.garrimex.hry.info.response.SoftInfoMessage
import cz.garrimex.hry.settings.BiometryConsent
import cz.garrimex.hry.splash.UpdateAndPayload
import update.UpdateChecker
import cz.garrimex.hry.splash.update.model.Update
import cz.garrimex.hry.user.UserLogoutReason
import cz.garrimex.hry.user.ui.registration.PlayerSession
import cz.garrimex.hry.user.ui.registration.toPlayerSession
import events.Event
import hostpage.gamelist.FabScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import panicbutton.PanicButton
import playerapi.PlayerSessionException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import review.ReviewLoginSync
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

/**
 * Constructor parameters without val, such as contestsRepository, calverioUseCase and
 * locationRepository, are not kept as properties and are used only inside init to start
 * subscriptions.
 */
class MainActivityViewModel(
    private val userRepository: UserRepository,
    private val chatFabHandler: LoadingState,
    private val automaticLoginRepository: BiometryConsent,
    private val updateRepository: UpdateChecker,
    private val calverioStateHandler: CalverioPointsHandler,
    private val priveVikProxy: PriveVikProxy,
    private val panicButton: PanicButton,
    veldaViaRepository: ActiveBonusRepository,
    calverioUseCase: CalverioPointsUpdater,
    seldaRelUpdateRepository: BonusUpdatesChecker,
    private val chatUpdatesDelegate: ChatSubscriptionManager,
    userLogoutReasonNotifier: Flowable<UserLogoutReason>,
    contestsRepository: SeldaRelRepository,
    private val navigationQueueControllerImpl: NavigationQueueControllerImpl,
    private val infoMessageDisposableProvider: InfoMessagesViewModel,
    observeLoginCountUseCase: ReviewLoginSync,
    locationRepository: LocationRepository
) : RxViewModel(),
    ForegroundListener,
    NavigationQueueController by navigationQueueControllerImpl,
    ChatSubscriptionControl,
    FabScrollListener.ScrollGuard,
    PollingController,
    VisibilityHandler,
    UpdatesAware {

    /**
     * Holds the balance poll started in onForeground. onBackground disposes it and sets it back to
     * null, so the next onForeground starts from a clean state.
     */
    private var pollingDisposable: Disposable? = null

    val timerTick = MutableLiveData<Event<Unit>>()
    private val isLoadingState = MutableLiveData<Boolean>()
    val hasSections = MutableLiveData<Boolean>()
    val contestEvent = MutableLiveData<Event<Unit>>()
    val loginCountEvent = MutableLiveData<Event<Unit>>()
    /**
     * Exposes the handler's LiveData directly, while isFabEnabled below reads the same handler's
     * current loading value synchronously.
     */
    val chatFabVisible: LiveData<Boolean> = chatFabHandler.loadingLive
    val dataRefreshEvent = MutableLiveData<Event<Unit>>()
    val autoLoginEvent = MutableLiveData<Event<Unit>>()
    val genericErrorEvent = MutableLiveData<Event<Unit>>()
    val biometrySuccessEvent = MutableLiveData<Event<Unit>>()
    val sessionExpiredEvent = MutableLiveData<Event<Unit>>()
    val registrationRequiredEvent = MutableLiveData<Event<PlayerSession>>()
    val balanceEvent = MutableLiveData<Event<Unit>>()
    val logoutEvent = MutableLiveData<Event<Unit>>()
    val dailyLimitEvent = MutableLiveData<Event<Unit>>()
    val permissionGrantedEvent = MutableLiveData<Event<Unit>>()
    val permissionDeniedEvent = MutableLiveData<Event<Unit>>()
    val permissionPermanentlyDeniedEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = MutableLiveData<Event<Unit>>()
    val infoEvent = MutableLiveData<Event<Unit>>()
    /**
     * Starts as false, so observers see a value before the combined stream in init first emits.
     */
    val isLoading = MutableLiveData(false)
    val updateEvent = MutableLiveData<Event<UpdateAndPayload>>()

    override fun isFabEnabled(): Boolean = chatFabHandler.loading
    /**
     * Each getter reads the property from navigationQueueControllerImpl on every access, so
     * observers get the controller's own LiveData instances.
     */
    override val defaultEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.defaultEvents
    override val homeEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.homeEvents
    override val permanentExclusionEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.permanentExclusionEvents
    override val enqueuedEvents: MutableLiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.enqueuedEvents
    override val exitEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.exitEvents
    override val gamingLimitsEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.gamingLimitsEvents
    override val googleReviewEvents: LiveData<Event<Unit>>
        get() = navigationQueueControllerImpl.googleReviewEvents

    /**
     * Returns the controller's PriorityQueue itself, so changes made through this property act on
     * the controller's queue.
     */
    override val navigationQueue: PriorityQueue<QueueItem>
        get() = navigationQueueControllerImpl.navigationQueue

    init {
        subscribe(contestsRepository.clearPastTournamentLink())
        // Every logout reason posts logoutEvent. DAILY_LIMIT additionally posts dailyLimitEvent
        // right after, so daily-limit observers get both events.
        subscribe(userLogoutReasonNotifier, {
            logoutEvent.value = Event(Unit)
            when (it) {
                UserLogoutReason.DAILY_LIMIT -> dailyLimitEvent.value = Event(Unit)
                else -> {}
            }
        })
        // hasSections is true when at least one section has updates; an empty section list yields
        // false.
        subscribe(seldaRelUpdateRepository.observeAllSections(), { sections ->
            hasSections.value = sections.any { section -> section.hasUpdates }
        })
        // These subscriptions only run the work; none of their results are mapped into LiveData
        // here.
        subscribe(seldaRelUpdateRepository.syncAndObserve())
        subscribe(calverioUseCase.pointsChanges())
        subscribe(calverioUseCase.updatePoints())
        subscribe(observeLoginCountUseCase.syncReviewsOnLogin())
        subscribe(veldaViaRepository.loadBannerConfig())
        subscribe(veldaViaRepository.syncPlayerSession())
        subscribe(locationRepository.acceptSecondaryLocation())
        // combineLatest emits only after both sources have emitted. The panic feature check runs
        // once on Dispatchers.Default through rxSingle, so later emissions come only from login
        // changes. For example, logged in with the feature on gives true, and a later logout gives
        // false.
        subscribe(
            Observable.combineLatest(
                userRepository.observeLoggedIn(),
                rxSingle(Dispatchers.Default) { panicButton.isFeatureEnabled() }
                    .toObservable(),
                BiFunction<Boolean, Boolean, Boolean> { loggedIn, featureEnabled -> loggedIn && featureEnabled }
            ), {
            isLoading.value = it
        })
    }

    /**
     * Branch order matters. PlayerSessionException asks for registration, and an ApiErrorException
     * with RESET_PASSWORD expires the session. Any other error, including an ApiErrorException
     * with a different code, falls through to the generic branch.
     */
    private fun handleError(it: Throwable, currentDestinationId: Int?) {
        when {
            it is PlayerSessionException -> {
                registrationRequiredEvent.value = Event(it.toPlayerSession())
            }
            it is ApiErrorException && it.errorType == LoginErrorCode.RESET_PASSWORD -> {
                // Activation and tokens are cleared before sessionExpiredEvent is posted, so
                // observers react to an already cleared state.
                priveVikProxy.removeActivation()
                priveVikProxy.clearTokens()
                sessionExpiredEvent.value = Event(Unit)
            }
            else -> {
                genericErrorEvent.value = Event(Unit)
                // Like a successful biometric login, a generic error still passes the destination
                // id to onDestinationChanged.
                onDestinationChanged(currentDestinationId)
            }
        }
    }

    fun observeUserSession() {
        // Each call adds another subscription to the session refresh.
        subscribe(userRepository.refreshSessionIfStale())
    }

    fun startAutoLogin() {
        observeAutoLogin()
    }

    /**
     * The pin is passed as null, so only the biometric key, which may itself be null, is sent to
     * the repository.
     */
    fun loginWithBiometry(key: ByteArray?, destinationId: Int?) {
        subscribe(
            userRepository.loginWithBiometry(
                pin = null,
                biometry = key
            ),
            {
                biometrySuccessEvent.value = Event(Unit)
                // Success posts biometrySuccessEvent first and then hands the requested
                // destination to onDestinationChanged.
                onDestinationChanged(destinationId)
            },
            { handleError(it, destinationId) }
        )
    }

    fun postRefresh() {
        dataRefreshEvent.value = Event(Unit)
    }

    override fun onForeground() {
        // Disposes any earlier poll first, so repeated onForeground calls never leave two
        // intervals running.
        onBackground()
        // Runs immediately and then every 30 seconds until disposed.
        pollingDisposable = subscribe(
            Flowable.interval(
                0,
                30L,
                TimeUnit.SECONDS
            ).flatMapCompletable {
                // flatMapCompletable subscribes to each tick's sync even while an earlier one is
                // still running. An error from syncBalance terminates the interval stream, so
                // polling stops until the next onForeground.
                userRepository.syncBalance()
            }
        )
    }

    fun postLoginCountEvent() {
        loginCountEvent.value = Event(Unit)
    }

    fun postTimerTick() {
        timerTick.value = Event(Unit)
    }

    fun postInfoEvent() {
        infoEvent.value = Event(Unit)
    }

    override fun onBackground() {
        pollingDisposable?.dispose()
        pollingDisposable = null
    }

    override fun start() {
        chatUpdatesDelegate.start()
    }

    /**
     * Permission states other than these three are ignored.
     */
    fun onPermissionStateChanged(state: PermissionState) {
        when (state) {
            PermissionState.GRANTED -> {
                permissionGrantedEvent.value = Event(Unit)
            }
            PermissionState.DENIED -> {
                permissionDeniedEvent.value = Event(Unit)
            }
            PermissionState.PERMANENTLY_DENIED -> {
                permissionPermanentlyDeniedEvent.value = Event(Unit)
            }
            else -> {}
        }
    }

    fun postContestEvent() {
        contestEvent.value = Event(Unit)
    }

    fun postDataRefreshEvent() {
        dataRefreshEvent.value = Event(Unit)
    }

    fun postBalanceEvent() {
        // Unlike the other post methods, this one uses postValue. It may be called from any
        // thread, the value is delivered later on the main thread, and when two posts happen
        // before delivery only the last one is delivered.
        balanceEvent.postValue(Event(Unit))
    }

    fun postNavigationEvent() {
        navigationEvent.value = Event(Unit)
    }

    override fun stop() {
        chatUpdatesDelegate.stop()
    }

    fun observeAutoLogin() {
        // autoLoginEvent is posted only when biometry is available; a false result posts nothing.
        subscribe(automaticLoginRepository.checkBiometryAvailable(), { available ->
            if (available) autoLoginEvent.value = Event(Unit)
        })
    }

    fun clearNavigationQueue() {
        // Performs the same dispose call that onCleared makes on the queue controller.
        navigationQueueControllerImpl.dispose()
    }

    fun scheduleTimerTick() {
        // Every call starts its own 300 ms timer, so rapid calls each post a separate tick when
        // their timers finish.
        subscribe(
            Completable.timer(300L, TimeUnit.MILLISECONDS), {
            timerTick.value = Event(Unit)
        })
    }

    override fun startPolling() {
        infoMessageDisposableProvider.startPolling()
    }

    override fun stopPolling() {
        infoMessageDisposableProvider.stopPolling()
    }

    val cyveDexMessages: LiveData<Event<CyveDexMessage>>
        get() = navigationQueueControllerImpl.cyveDexEvents

    val softInfoMessages: LiveData<Event<SoftInfoMessage>>
        get() = navigationQueueControllerImpl.softInfoEvents

    override fun dispatchEntry(item: QueueItem) {
        navigationQueueControllerImpl.dispatchEntry(item)
    }

    /**
     * These two streams come from the info-message view model rather than from the navigation
     * queue controller.
     */
    val infoMessageEvents: MutableLiveData<Event<Unit>>
        get() = infoMessageDisposableProvider.navigationEvents

    val infoMessageFlow: LiveData<Event<Unit>>
        get() = infoMessageDisposableProvider.startupEvents

    override fun observeUpdates() {
        // Only an Update whose allowSkip is false posts updateEvent, and it does so with a null
        // payload. A skippable update, or a result that is not an Update, posts nothing.
        subscribe(updateRepository.checkForUpdate(3202), {
            if ((it is Update) && !it.allowSkip)
                updateEvent.value = Event(UpdateAndPayload(it, null))
        })
    }

    override fun onShown() {
        calverioStateHandler.onShown()
    }

    override fun onHidden() {
        calverioStateHandler.onHidden()
    }

    override fun onCleared() {
        // After the base class cleanup, the queue controller is disposed and onBackground stops
        // any running balance poll.
        super.onCleared()
        navigationQueueControllerImpl.dispose()
        onBackground()
    }

    companion object {
        const val MAX_ITEMS = 8
    }

}
