/*
 * Wraps the list of open contests found under the JSON key tournaments.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenContestsWrapperResponse(@Json(name = "tournaments") val contests: List<OpenContestResponse>?)
