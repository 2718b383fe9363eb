/*
 * Holds the contest games screen state and exposes LiveData for the games list, game-open events
 * and dismiss events. The host sets gameIds and then calls loadGames. loadGames resets the state
 * to Ready, drops any running load, and for each emitted list switches to NamedState before
 * publishing the list. Errors become an error screen state, and retry simply runs the load again.
 * The load subscription is kept apart so that it can be cancelled on reload and in onCleared.
 */
package cz.garrimex.hry.seldarel.gamescontest

import androidx.lifecycle.MutableLiveData
import app.games.list.Game
import app.games.list.GameInfo
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState
import events.Event
import feature.home.FavouriteToggleRepository
import io.reactivex.rxjava3.disposables.Disposable

class ContestGamesViewModel(
    private val contestGamesRepository: ContestGamesRepository,
    private val toggleFavouriteRepository: FavouriteToggleRepository,
) : RxViewModel(), ScreenHost {

    /**
     * Must be assigned before loadGames or retry runs, otherwise accessing it throws.
     */
    lateinit var gameIds: List<Int>

    /**
     * Handle of the current load only; favourite toggles are subscribed without being stored here.
     */
    private var disposable: Disposable? = null

    private val state = ScreenStateHolder(Ready)

    override val stateHolder: ScreenStateHolder get() = state

    private val gameIdEvents = MutableLiveData<Event<Int>>()
    private val dismissEvents = MutableLiveData<Event<Unit>>()
    private val gamesList = MutableLiveData<List<Game>>()

    override fun retry() {
        loadGames()
    }

    override fun onCleared() {
        disposable?.dispose()

        super.onCleared()
    }

    fun onGameClicked(item: GameInfo) {
        gameIdEvents.value = Event(item.id)
    }

    fun onFavouriteClicked(item: GameInfo) {
        // The toggle is subscribed through the base class and does not reload the list itself.
        subscribe(toggleFavouriteRepository.toggleFavourite(item))
    }

    fun loadGames() {
        // post initial state
        state.postState(Ready)

        // if we already subscribed -> cancel it (could happen on retry)
        disposable?.dispose()

        disposable = subscribe(
            contestGamesRepository.getContestGames(gameIds),
            next = { list: List<Game> ->
                state.postState(NamedState())
                gamesList.value = list
            },
            error = { e ->
                state.postState(e.toScreenState())
            }
        )
    }

    fun getGamesList(): MutableLiveData<List<Game>> = gamesList

    fun getDismissEvents(): MutableLiveData<Event<Unit>> = dismissEvents

    fun getGameIdEvents(): MutableLiveData<Event<Int>> = gameIdEvents

    /**
     * Emits a one-shot event that the fragment answers by popping its destination.
     */
    fun requestDismiss() {
        dismissEvents.value = Event(Unit)
    }
}
