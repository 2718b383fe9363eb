package seldarel.ui

/**
 * The rewards hub's list-type selector row: the options shown, in order.
 */
data class ListItem(val options: List<TopListOption>)
