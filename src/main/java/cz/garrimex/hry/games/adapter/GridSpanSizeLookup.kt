package cz.garrimex.hry.games.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpanSizeLookup(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val columns: Int,
) : GridLayoutManager.SpanSizeLookup() {

    // Items of view type 4 take a single column, all others the full row.
    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == 4) {
            1
        } else {
            columns
        }
    }
}
