/*
 * Drives the game detail screen. It loads the root game through the repository, joins it with the
 * first user into GameSettings, and exposes the screen state and one-shot UI events as LiveData.
 * initialize must be called first, because it sets argument and starts the game load and both user
 * subscriptions. Each loaded game is pushed into rootGameSubject, which feeds combineUserAndGame
 * and trackDepositWidget. retry repeats only the game load.
 */
package cz.garrimex.hry.games.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import bonus.OpenPageResponse
import callbacks.LifecycleCallbacks
import app.composite.GameDetail
import app.composite.GameDetailContent
import app.composite.GameSettings
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.hry.games.detail.model.GameDetailArgument
import cz.garrimex.hry.tracking.model.screen.GameMode
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import cz.garrimex.hry.tracking.model.trackingpoint.EventCategory
import events.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.UnknownHostException
import app.screenstate.InternetError
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.UnknownError
import app.screenstate.createState
import mirazo.MiraZoData
import tracking.Tracker
import tracking.events.CustomEvent
import app.user.UserRepository
import app.userdata.UserEntity
import app.rx.RxViewModel

class GameDetailViewModel(
    private val userRepository: UserRepository,
    private val gameDetailRepository: GameDetailRepository,
    private val flingInfoPreferences: FlingInfoPreferences,
    private val tracker: Tracker
) : RxViewModel(), ScreenHost, LifecycleCallbacks {

    /**
     * Holds the latest game, so combineLatest and trackDepositWidget see it even if they ask after
     * it was loaded. A retry pushes a replacement.
     */
    private val rootGameSubject: BehaviorSubject<GameDetail> = BehaviorSubject.create()
    /**
     * loadRootGame reads this, so calling retry before initialize throws.
     */
    lateinit var argument: GameDetailArgument

    override val stateHolder: ScreenStateHolder = ScreenStateHolder(Ready)

    val shareEvent = MutableLiveData<Event<OpenPageResponse>>()
    val gameDetailState = MutableLiveData<GameSettings>()
    val gameOpenEvent = MutableLiveData<Event<GameSettings>>()
    val state: LiveData<GameSettings> = gameDetailState.distinctUntilChanged()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val depositRequest = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Unit>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val landscapeFlag = MutableLiveData(false)

    /**
     * gameMode is read each time the screen state changes. A change to gameDetailState alone does
     * not emit a new content value.
     */
    val contentState: LiveData<GameDetailContent> = stateHolder.state.distinctUntilChanged().map { screenState ->
        GameDetailContent(screenState, gameMode)
    }

    /**
     * A missing player id means demo play, which is tracked as FUN.
     */
    private val gameMode: GameMode
        get() = toPlayMode(gameDetailState.value?.playerId).toGameMode()

    private fun toPlayMode(playerId: String?): PlayMode =
        if (playerId == null) PlayMode.DEMO else PlayMode.MONEY

    private fun loadRootGame() {
        // Errors are mapped as follows: a missing game raises errorEvent, an unknown host shows an
        // internet error, and anything else shows an unknown error. Each case is labelled with
        // gameName.
        subscribe(
            gameDetailRepository.loadGameDetail(argument.rootGameId)
                .doOnSubscribe {
                    // Every load or retry first resets the screen to Ready, which clears a
                    // previous error state.
                    stateHolder.state.postValue(Ready)
                }.doOnError { e ->
                    when (e) {
                        is NoSuchElementException -> errorEvent.postValue(Event(Unit))
                        is UnknownHostException -> stateHolder.state.postValue(InternetError(gameName))
                        else -> stateHolder.state.postValue(UnknownError(gameName))
                    }
                },
            {
                rootGameSubject.onNext(it)
            })
    }

    /**
     * Falls back to "unknown" until settings have arrived.
     */
    private val gameName: String
        get() = gameDetailState.value?.game?.codeName ?: "unknown"

    private fun combineUserAndGame(): Observable<GameSettings> {
        return Observable.combineLatest(
            userRepository.observeUsers().distinctUntilChanged(),
            rootGameSubject,
            BiFunction<List<UserEntity>, GameDetail, GameSettings> { users, game ->
                val user = users.firstOrNull()
                // Only the first user counts. With no users, the player id and token are null and
                // the mode is DEMO.
                GameSettings(user?.playerId, user?.token, game, toPlayMode(user?.playerId))
            }
        )
    }

    override fun retry() {
        loadRootGame()
    }

    fun initialize(gameDetailArgument: GameDetailArgument) {
        argument = gameDetailArgument
        loadRootGame()

        // Settings equal to the previous ones are skipped, so observers of gameDetailState see
        // only changes.
        subscribe(combineUserAndGame().distinctUntilChanged(), { gameDetailSettings ->
            gameDetailState.value = gameDetailSettings
        })

        // A request is raised only when the value is true. False values do nothing.
        subscribe(userRepository.observeIsRestricted(), { shouldShowDeposit ->
            if (shouldShowDeposit) {
                depositRequest.value = Event(Unit)
            }
        })
    }

    fun showErrorCode(errorCode: Int) {
        stateHolder.postState(errorCode.createState(gameName))
    }

    override fun onRefreshClicked() {
        refreshEvent.postValue(Event(Unit))
    }

    fun trackDepositWidget(miraZoData: MiraZoData) {
        // Nothing is tracked until a game has loaded and has a codeName.
        rootGameSubject.value?.codeName?.let { codeName ->
            tracker.track(
                CustomEvent(EventCategory.DEPOSIT_WIDGET, EventAction.OPEN, codeName),
                miraZoData
            )
        }
    }

    fun openGameInfo() {
        stateHolder.postState(NamedState(gameName))
    }

    override fun onCloseClicked() {
        closeEvent.postValue(Event(Unit))
    }

    override fun shareGame(key: String?, customInfo: String?) {
        // Takes the current user list once. An empty list shares with a null player id.
        subscribe(userRepository.observeUsers().firstOrError(), { user ->
            shareEvent.postValue(
                Event(
                    OpenPageResponse(
                        key,
                        customInfo,
                        user.firstOrNull()?.playerId
                    )
                )
            )
        })
    }

    override fun onBackClicked() {
        backEvent.postValue(Event(Unit))
    }

    fun applyLandscapeFlag(landscape: Boolean) {
        // The fling hint is shown at most once. The first landscape call with the info unseen
        // returns true and marks it seen, and every later call yields false.
        val needToShow = !flingInfoPreferences.hasInfoBeenSeen() && landscape
        if (needToShow) flingInfoPreferences.markInfoSeen()
        landscapeFlag.value = needToShow
    }

    fun resetLandscapeFlag() {
        landscapeFlag.value = false
    }

    override fun onReloadClicked() {
        reloadEvent.postValue(Event(Unit))
    }

    override fun onGameOpenClicked() {
        // Ignored while no settings have been loaded yet.
        gameDetailState.value
            ?.let { gameOpenEvent.postValue(Event(it)) }
    }

    /**
     * Maps the play mode to its tracking counterpart.
     */
    private fun PlayMode.toGameMode(): GameMode =
        when (this) {
            PlayMode.DEMO -> GameMode.FUN
            PlayMode.MONEY -> GameMode.MONEY
        }
}
