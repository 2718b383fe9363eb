package hostpage.gamelist

import androidx.recyclerview.widget.RecyclerView

/**
 * Saves scroll state whenever scrolling settles, enabling restoration after adapter rebinds.
 */
class RecyclerStateSaver(private val stateProvider: StateProvider) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Saving only on idle gives one save per settled scroll. A missing layout manager or a
        // null state saves nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.layoutManager?.onSaveInstanceState()?.let { stateProvider.saveState(it) }
        }
    }
}
