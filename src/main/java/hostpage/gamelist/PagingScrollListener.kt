/*
 * Asks the controller for another page when a downward scroll brings the grid near its last item.
 */
package hostpage.gamelist

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers next-page loading when a user is close to the end of the list.
 */
class PagingScrollListener(private val controller: PagingController) : RecyclerView.OnScrollListener() {
    interface PagingController {
        fun isLoading(): Boolean
        fun loadNextPage()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) {
            // Layout managers other than GridLayoutManager are skipped without loading.
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // With 10 visible items from position 20, 20+10+6 = 36 loads when 36 or fewer items
            // exist. The -1 first position of an empty layout is excluded, and isLoading blocks
            // repeat requests.
            if (!controller.isLoading() && (visibleItemCount + firstVisibleItem + PREFETCH_COUNT >= totalItemCount) && (firstVisibleItem >= 0)) {
                controller.loadNextPage()
            }
        }
    }

    companion object {
        private const val PREFETCH_COUNT = 6
    }
}
