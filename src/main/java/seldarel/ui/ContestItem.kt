/*
 * Marks a diffable list entry as belonging to one contest through its contestId.
 */
package seldarel.ui

interface ContestItem : DiffableItem {
    val contestId: String
}
