package cz.garrimex.hry.splash.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param softVersionMessage - message for optional update
 * @param forcedVersionMessage - message when update is forced
 * @param downloadLink - link for download
 * @param googlePlayLink - link to Google Play
 */
@JsonClass(generateAdapter = true)
data class UpdateResponse(
    @Json(name = "soft_version") val softVersion: Int,
    @Json(name = "forced_version") val forcedVersion: Int,
    @Json(name = "soft_version_message") val softVersionMessage: String?,
    @Json(name = "forced_version_message") val forcedVersionMessage: String?,
    @Json(name = "show_soft_dialog_google_play") val showSoftDialogForGoogle: Boolean?,
    @Json(name = "download_link") val downloadLink: String,
    @Json(name = "download_googleplay") val googlePlayLink: String?
)
