package hostpage.gamelist

import androidx.recyclerview.widget.RecyclerView

/**
 * Registers an observer that restores the adapter's saved recycler state after the first data change.
 */
fun RecyclerView.Adapter<*>.restoreStateOnFirstChange(recyclerView: RecyclerView, stateProvider: StateProvider) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            recyclerView.layoutManager?.onRestoreInstanceState(stateProvider.getSavedState())
            // This is a one-shot restore, so later data changes don't snap the list back to the
            // saved position.
            unregisterAdapterDataObserver(this)
        }
    })
}
