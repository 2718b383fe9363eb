package cz.garrimex.apilogs.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id the logs API gives the stored upload; it is kept locally as a report.
 */
@JsonClass(generateAdapter = true)
data class LogsResponse(
    @Json(name = "crashLogId") val crashLogId: Long,
)
