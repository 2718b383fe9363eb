package app.ui.navigation

import androidx.recyclerview.widget.RecyclerView

/**
 * Looks up the view types of a list's items by adapter position.
 */
object ViewTypeLookup {

    /** The view type of the item at POSITION, or null when the list has no item there. */
    fun viewTypeAt(parent: RecyclerView, position: Int): Int? =
        parent.adapter?.takeIf { position in 0 until it.itemCount }?.getItemViewType(position)
}
