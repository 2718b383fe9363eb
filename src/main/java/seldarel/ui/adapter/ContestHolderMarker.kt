package seldarel.ui.adapter

/**
 * Marks the rewards list's holders (tournament and top-wins rows) under which, when last,
 * BottomDividerDecoration draws the closing divider.
 */
interface ContestHolderMarker
