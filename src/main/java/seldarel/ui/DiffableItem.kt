package seldarel.ui

/**
 * Marks the rows of the contests list (ListType.CONTESTS), told apart from the bonus and top-wins
 * rows that share DiffableItem2.
 */
interface DiffableItem : DiffableItem2
