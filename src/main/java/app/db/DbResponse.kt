/*
 * Stored HTTP response: status code and optional body; id may be null.
 */
package app.db

data class DbResponse(
    val id: Long? = null,
    val code: Int,
    val body: String?
)
