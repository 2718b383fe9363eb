/*
 * Holds a balance amount and currency code alongside the error fields required by ErrorResponse.
 * Balance is a non-null Double, so any JSON without it cannot be parsed into this class; every
 * other field may be null.
 */
package cz.garrimex.lansaro.model.response.balance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

@JsonClass(generateAdapter = true)
data class BalanceResponse(
    @Json(name = "ErrorCode")
    override val errorCode: Int?,
    @Json(name = "ErrorMessage")
    override val errorMessage: String?,
    @Json(name = "Balance")
    val balance: Double,
    /**
     * Код валюты
     */
    @Json(name = "CurrencyCode")
    val currencyCode: String?,
    @Json(name = "ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
