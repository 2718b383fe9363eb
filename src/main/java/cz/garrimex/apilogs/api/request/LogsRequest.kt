/*
 * Carries the OS and app version strings, an optional player id, a Reason and a list of ApiLog
 * entries under capitalized JSON keys. Only playerId may be null.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.apilogs.api.model.ApiLog
import cz.garrimex.apilogs.api.model.Reason

@JsonClass(generateAdapter = true)
data class LogsRequest(
    @Json(name= "OsVersion") val osVersion: String,
    @Json(name = "AppVersion") val appVersion: String,
    @Json(name = "PlayerId") val playerId: String?,
    @Json(name = "Reason") val reason: Reason,
    @Json(name = "Logs") val logs: List<ApiLog>,
)
