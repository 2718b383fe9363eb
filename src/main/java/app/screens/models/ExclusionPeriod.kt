/*
 * Pairs a duration with its unit string and a display text.
 */
package app.screens.models

data class ExclusionPeriod(
    val unit: String,
    val duration: Int,
    val text: String
)
