/*
 * Holds screen texts and button labels plus a list of ExclusionPeriod entries.
 */
package app.screens.models

data class LongExclusion(
    val title: String,
    val topText: String,
    val bottomText: String,
    val nextButton: String,
    val blockButton: String,
    val periods: List<ExclusionPeriod>
)
