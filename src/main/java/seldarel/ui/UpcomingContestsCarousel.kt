/*
 * List item with fixed view type 10 whose update, also run at construction, calls update on every
 * contest.
 */
package seldarel.ui

import cz.garrimex.hry.seldarel.model.items.UpcomingContest

data class UpcomingContestsCarousel(val contests: List<UpcomingContest>) : DiffableItem2, DiffableItem, Refreshable {
    override val viewType: Int
        get() = 10

    init {
        update()
    }

    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    /**
     * Any two carousels count as having the same content.
     */
    override fun isContentSame(other: DiffableItem2): Boolean = other is UpcomingContestsCarousel

    override fun update() {
        contests.forEach { it.update() }
    }
}
