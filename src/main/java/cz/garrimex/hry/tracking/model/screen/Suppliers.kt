/*
 * Moshi model for an optional list of supplier names, read and written by SuppliersJsonAdapter.
 */
package cz.garrimex.hry.tracking.model.screen

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suppliers(
    @Json(name = "suppliers")
    val suppliers: List<String>?
)
