/*
 * Holds a vendor's required numeric id and required name.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VendorResponse(
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String
)
