package hostpage.gamelist

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Handles visibility of the FAB based on scrolling and optional guard conditions.
 */
class FabScrollListener(
    private val fab: FloatingActionButton,
    private val blocker: ScrollGuard = ScrollGuard { true }
): RecyclerView.OnScrollListener() {

    /**
     * Provides an external condition for whether the FAB can be shown.
     */
    fun interface ScrollGuard {
        fun isFabEnabled(): Boolean
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val allowFab = blocker.isFabEnabled()
        // When the guard says no, the FAB is left in whatever state it is in.
        if (!allowFab) return

        // The first branch needs both room to scroll further down and vertical movement. A
        // horizontal-only event (dy == 0) or reaching the bottom takes the else branch.
        if (recyclerView.canScrollVertically(1) && dy != 0) {
            if (!fab.isShown) {
                fab.show()
            }
        } else {
            if (fab.isShown) {
                fab.hide()
            }
        }
    }
}
