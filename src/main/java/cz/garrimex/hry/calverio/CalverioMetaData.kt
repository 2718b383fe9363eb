/*
 * Holds query parameters and request headers; both default to empty maps.
 */
package cz.garrimex.hry.calverio

data class CalverioMetaData(
    val queryParams: Map<String, String> = emptyMap(),
    val headers: Map<String, String> = emptyMap(),
)
