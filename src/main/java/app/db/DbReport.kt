/*
 * Holds only an identifier paired with a timestamp.
 */
package app.db

import java.util.Date

data class DbReport(
    val id: Long,
    val timestamp: Date,
)
