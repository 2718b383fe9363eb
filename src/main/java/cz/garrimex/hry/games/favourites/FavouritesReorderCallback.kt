/*
 * Lets the user drag favourite games around the games grid and saves the new order.
 * ItemTouchHelper calls getMovementFlags and canDropOver. Both look up each item's category
 * through the GamesAdapter and allow dragging only for FAVOURITE items. Each accepted onMove
 * rebuilds the adapter list with the item moved and renumbers the favourites. Before every
 * setItems, an observer is registered that scrolls the grid back to the first visible position and
 * its offset, then unregisters itself. When the drag ends, clearView passes the favourite games
 * from the current list to the FavouritesChangeListener.
 */
package cz.garrimex.hry.games.favourites

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.composite.DiffItem
import app.games.list.Game
import app.ui.letIfNotNull2
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.games.model.enums.GameCategory.FAVOURITE

class FavouritesReorderCallback(
    private val recyclerView: RecyclerView,
    private val favouritesReorderController: FavouritesChangeListener
) : ItemTouchHelper.Callback() {

    /**
     * Holds the most recently created scroll-restoring observer and is overwritten on each move;
     * the observer removes itself from the adapter inside onItemRangeMoved.
     */
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * getMovementFlags always passes 0 as swipe flags, so no swipe is started for this to handle.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /**
     * A dragged favourite may only land on another favourite. Any other target is refused, as is a
     * position whose item the adapter cannot resolve, since a null category is not FAVOURITE.
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = getCategory(target) == FAVOURITE

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // By the time the drag ends, the adapter list already holds the new order and the
        // positionInCategory values set by moveItem, so only the FAVOURITE games are forwarded.
        // Without a GamesAdapter, an empty list is forwarded.
        getAdapterItems()
            .filterIsInstance<Game>()
            .filter { it.gameCategory == FAVOURITE }
            .let(favouritesReorderController::saveFavourites)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Items that are not favourites get no drag flags, so ItemTouchHelper never starts a drag
        // on them.
        val flags = when (getCategory(viewHolder)) {
            FAVOURITE -> getDragFlags()
            else -> 0
        }
        return makeMovementFlags(flags, 0)
    }

    /**
     * A long press on a favourite starts the drag (nothing in the app calls ItemTouchHelper.startDrag).
     */
    override fun isLongPressDragEnabled(): Boolean = true

    /**
     * Holders of different view types never swap. For matching types, the move is applied to the
     * adapter list, and true tells ItemTouchHelper the move took place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean =
        if (viewHolder.itemViewType == target.itemViewType)
            moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        else false

    /**
     * All four directions, so an item can move sideways within a row as well as between rows.
     */
    private fun getDragFlags() = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
        ItemTouchHelper.START or ItemTouchHelper.END

    private fun getAdapterItems(): List<DiffItem> = getGameAdapter()?.currentList ?: emptyList()

    private fun getGameAdapter(): GamesAdapter? {
        val adapter = recyclerView.adapter
        return if (adapter is GamesAdapter)
            adapter
        else
            null
    }

    private fun getCategory(viewHolder: RecyclerView.ViewHolder): GameCategory? {
        // Null when the adapter is not a GamesAdapter or getActionItemAt yields no item at that
        // position.
        return getGameAdapter()?.getActionItemAt(viewHolder.bindingAdapterPosition)
            ?.gameCategory
    }

    private fun createAdapterObserver(
        position: Int,
        offset: Int
    ): RecyclerView.AdapterDataObserver {
        // The position and pixel offset are captured before the update. When the update reports a
        // move, the grid is scrolled back to them. The observer then unregisters itself so later
        // updates do not re-apply the old scroll.
        return object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager
                gridLayoutManager?.scrollToPositionWithOffset(position, offset)

                getGameAdapter()?.unregisterAdapterDataObserver(this)
            }
        }
    }

    private fun moveItem(currentPosition: Int, targetPosition: Int): Boolean {
        // Works on a copy of currentList, and both positions must be valid indices in it. Example:
        // moving from 2 to 5 removes index 2, which shifts later items down by one. It then
        // inserts at 5, so the item ends up at index 5 of the new list.
        val items = getAdapterItems().toMutableList()
        val item = items[currentPosition]
        items.removeAt(currentPosition)
        items.add(targetPosition, item)

        // Favourites are renumbered 0..n-1 in their new list order, so three favourites get
        // positionInCategory 0, 1 and 2. The copy holds the same Game objects as the current list,
        // so those objects are changed in place.
        items
            .filterIsInstance<Game>()
            .filter { it.gameCategory == FAVOURITE }
            .forEachIndexed { index, i -> i.positionInCategory = index }

        getGameAdapter()?.apply {
            // The observer must be registered before setItems so it catches the move that the
            // update causes.
            restoreScrollPosition(this)

            setItems(items)
        }

        // The move is always reported as done, even when no GamesAdapter was found.
        return true
    }

    private fun restoreScrollPosition(adapter: GamesAdapter) {
        val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager

        letIfNotNull2(gridLayoutManager, gridLayoutManager?.findFirstVisibleItemPosition()) { layoutManager, spanCount ->
            val view = spanCount.takeIf { it >= 0 }?.let { layoutManager.findViewByPosition(spanCount) }
            // Example: a decorated top of -40 and a top decoration of 8 give an offset of -48,
            // which scrollToPositionWithOffset later applies.
            val offset = view?.let { layoutManager.getDecoratedTop(it) - layoutManager.getTopDecorationHeight(it) } ?: 0
            adapterObserver = createAdapterObserver(spanCount, offset)

            adapterObserver?.let { adapter.registerAdapterDataObserver(it) }
        }
    }
}
