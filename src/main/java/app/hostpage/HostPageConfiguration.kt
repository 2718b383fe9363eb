/*
 * Immutable settings passed to each host page view; only baseUrl is required, and by default
 * certain load errors hide the view.
 */
package app.hostpage

import gamecategory.GameCategory2

data class HostPageConfiguration(
    val baseUrl: String,
    val customQueries: Map<String, String> = emptyMap(),
    val backgroundColor: String = "#ffe745",
    val spinnerUrl: String = "https://www.lottery.example/Web/media/system/img/HPAppLoader.gif",
    val gameVerticalIds: List<GameCategory2> = emptyList(),
    val hideWebViewInCaseOfError: Boolean = true
)
