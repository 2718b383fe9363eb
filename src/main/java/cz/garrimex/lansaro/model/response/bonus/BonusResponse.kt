/*
 * Holds a bonus reply: a required list of banner types plus the nullable error code, message and
 * extra details that ErrorResponse exposes, each read from its capitalised JSON key.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

@JsonClass(generateAdapter = true)
data class BonusResponse(

    @Json(name = "BannerTypes")
    val bannerTypes: List<BannerType>,

    @Json(name = "ErrorCode")
    override val errorCode: Int?,
    @Json(name = "ErrorMessage")
    override val errorMessage: String?,
    @Json(name = "ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?

) : ErrorResponse
