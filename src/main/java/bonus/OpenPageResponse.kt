/*
 * Holds key, customInfo and playerId, each of which may be null.
 */
package bonus

data class OpenPageResponse(
    val key:        String?,
    val customInfo: String?,
    val playerId:   String?

)
