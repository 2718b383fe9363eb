/*
 * Immutable value pairing a contest type with its red-badge and chosen flags.
 */
package seldarel.ui

import contests.ContestType

data class TopListOption(
    val type: ContestType,
    val showRedBadge: Boolean,
    val isChosen: Boolean
)
