/*
 * Holds one game's detail for the split-screen dialog. The row list, name and background URL are
 * derived from it through LiveData maps, so a single setValue updates every view. loadDetail
 * resets the state to Ready and fetches the detail for the stored gameId. On success it publishes
 * the detail and switches to NamedState, and on failure it switches to an error state; retry
 * simply repeats the load. Row selection and close requests are emitted as one-shot Events for the
 * fragment.
 */
package cz.garrimex.hry.games.splitscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import app.screenstate.toScreenState

class SplitScreenViewModel(
        private val gameDetailRepository: GameDetailRepository
) : RxViewModel(), ScreenHost {

    /**
     * Stays -1 until setGameId is called, so setGameId has to come before loadDetail.
     */
    private var gameId: Int = -1
    private val state = ScreenStateHolder(Ready)
    val detailEvent = MutableLiveData<Event<GameDetailArgument>>()
    val closeEvent = MutableLiveData<Event<Unit>>()

    private val detailLiveData = MutableLiveData<GameDetail>()

    // Shows a single label item when the game has no split screen games.
    private val itemsLiveData: LiveData<List<SplitScreenItem>> = detailLiveData.map { detail ->
        detail.splitScreenGames.ifEmpty {
            listOf(LabelModel)
        }
    }

    private val subtitleLiveData: LiveData<String> = detailLiveData.map { detail ->
        detail.name
    }
    private val titleLiveData: LiveData<String?> = detailLiveData.map { detail ->
        detail.splitScreenBackground
    }

    override val stateHolder get() = state

    override fun retry() {
        loadDetail()
    }

    fun loadDetail() {
        state.postState(Ready)
        subscribe(gameDetailRepository.loadGameDetail(gameId), { detail ->
            detailLiveData.setValue(detail)
            state.postState(NamedState())
        }, { error ->
            state.postState(error.toScreenState())
        })
    }

    fun setGameId(id: Int) {
        gameId = id
    }

    fun getItems(): LiveData<List<SplitScreenItem>> = itemsLiveData

    fun selectItem(item: SplitScreenGameItem) {
        // Pairs this screen's gameId with the tapped item's id; for example, gameId 5 and item 12
        // give GameDetailArgument(5, 12).
        val argument = GameDetailArgument(gameId, item.id)
        detailEvent.setValue(Event(argument))
    }

    fun requestClose() {
        closeEvent.setValue(Event(Unit))
    }

    fun getSubtitle(): LiveData<String> = subtitleLiveData

    fun getTitle(): LiveData<String?> = titleLiveData

}
