/*
 * Decoded error payload; its "status" field, which may be null, maps to code.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WecomaErrorResponse(
    @SerialName("status")
    val code: Int?,
    val name: String,
    val message: String,
    val detail: String,
)
