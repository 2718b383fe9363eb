/*
 * Tells DiffUtil how to compare UpcomingContest items: they match only when fully equal, and their
 * contents are compared on position alone.
 */
package seldarel.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import cz.garrimex.hry.seldarel.model.items.UpcomingContest

object UpcomingContestDiffCallback : DiffUtil.ItemCallback<UpcomingContest>() {
    override fun areItemsTheSame(oldItem: UpcomingContest, newItem: UpcomingContest): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UpcomingContest, newItem: UpcomingContest): Boolean {
        return oldItem.position == newItem.position
    }
}
