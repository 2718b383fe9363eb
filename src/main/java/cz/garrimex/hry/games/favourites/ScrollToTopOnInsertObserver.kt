/*
 * Observes an adapter and smooth-scrolls back to the top when items are inserted at position 0 and
 * the new first item is a BonusSummaryModel.
 */
package cz.garrimex.hry.games.favourites

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.games.list.BonusSummaryModel
import app.ui.drawer.SmoothScrollable

class ScrollToTopOnInsertObserver(
    private val adapter: ListAdapter<*, *>,
    private val smoothScroller: SmoothScrollable
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Inserts further down the list are ignored, so appending items never moves the view.
        if (positionStart == 0) {
            val first = adapter.currentList.first()
            if (first is BonusSummaryModel) {
                smoothScroller.smoothScrollToPosition(0)
            }
        }
    }
}
