package utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.hry.games.adapter.GamesAdapter

/**
 * Positions of the rows of the games grid.
 */
object ViewTypeLookup {

    /**
     * The game's position in its category, so the first row of each section can be told apart;
     * rows that are not games, or lists of other adapters, give their adapter position.
     */
    fun getItemPosition(parent: RecyclerView, view: View): Int {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return position
        return (parent.adapter as? GamesAdapter)?.getActionItemAt(position)?.positionInCategory ?: position
    }
}
