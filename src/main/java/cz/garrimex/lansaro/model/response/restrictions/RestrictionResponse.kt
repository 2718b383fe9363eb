/*
 * Maps one restriction entry: the restricted action plus an optional reason.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.lansaro.model.response.ReasonId

import app.login.RestrictedAction

/**
 * ReasonID may be absent or null; ActionID may not.
 */
@JsonClass(generateAdapter = true)
data class RestrictionResponse(
    @Json(name = "ActionID") val actionId: RestrictedAction,
    @Json(name = "ReasonID") val reasonId: ReasonId?
)
