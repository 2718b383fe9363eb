package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cz.garrimex.hry.seldarel.model.items.UpcomingContest

object UpcomingContestDiffCallback : DiffUtil.ItemCallback<UpcomingContest>() {
    override fun a(oldItem: UpcomingContest, newItem: UpcomingContest): Boolean {
        return oldItem == newItem
    }

    /**
     * Contests match by position only; the other check uses full equality.
     */
    override fun b(oldItem: UpcomingContest, newItem: UpcomingContest): Boolean {
        return oldItem.position == newItem.position
    }
}
