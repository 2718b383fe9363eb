package cz.garrimex.hry.games.splitscreen

import androidx.lifecycle.T_2
import androidx.lifecycle.w_2
import androidx.lifecycle.z_2
import app.composite.GameDetail
import cz.garrimex.hry.games.detail.GameDetailRepository
import cz.garrimex.hry.games.detail.model.GameDetailArgument
import events.Event
import app.games.list.LabelModel
import app.games.list.SplitScreenGameItem
import app.games.list.SplitScreenItem
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import screenstate.toScreenState

class SplitScreenViewModel(
        private val gameDetailRepository: GameDetailRepository
) : RxViewModel(), ScreenHost {

    /**
     * Stays -1 until setGameId is called, so loading before that requests game -1.
     */
    private var gameId: Int = -1
    private val state = ScreenStateHolder(Ready)
    val detailEvent = z_2<Event<GameDetailArgument>>()
    val closeEvent = z_2<Event<Unit>>()

    private val detailLiveData = z_2<GameDetail>()

    // Shows a single label item when the game has no split screen games.
    private val itemsLiveData: w_2<List<SplitScreenItem>> = T_2.b(detailLiveData) { detail ->
        detail.splitScreenGames.ifEmpty {
            // With no split screen games, the list holds just the label item, so the screen shows
            // that row instead of an empty list.
            listOf(LabelModel)
        }
    }

    private val subtitleLiveData: w_2<String> = T_2.b(detailLiveData) { detail ->
        detail.name
    }
    /**
     * The title is the background value, not the name, which goes to the subtitle.
     */
    private val titleLiveData: w_2<String> = T_2.b(detailLiveData) { detail ->
        detail.splitScreenBackground
    }

    override fun getStateHolder() = state

    /**
     * Retry reloads the same gameId set earlier.
     */
    override fun retry() {
        loadDetail()
    }

    fun loadDetail() {
        // Ready is posted before every load, including retries. Success then posts NamedState, and
        // failure posts the state mapped from the error.
        state.postState(Ready)
        subscribeSingle(gameDetailRepository.loadGameDetail(gameId), { detail ->
            detailLiveData.o(detail)
            state.postState(NamedState())
        }, { error ->
            state.postState(error.toScreenState())
        })
    }

    fun setGameId(id: Int) {
        gameId = id
    }

    fun getItems(): w_2<List<SplitScreenItem>> = itemsLiveData

    fun selectItem(item: SplitScreenGameItem) {
        // Pairs the parent game's id with the chosen split screen item's id.
        val argument = GameDetailArgument(gameId, item.id)
        detailEvent.o(Event(argument))
    }

    fun requestClose() {
        closeEvent.o(Event(Unit))
    }

    fun getSubtitle(): w_2<String> = subtitleLiveData

    fun getTitle(): w_2<String> = titleLiveData

}
