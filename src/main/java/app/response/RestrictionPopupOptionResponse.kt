/*
 * One option: an integer duration, its unit string and its label.
 */
package app.response

import kotlinx.serialization.Serializable

@Serializable
internal data class RestrictionPopupOptionResponse(
    val duration: Int,
    val text: String,
    val unit: String
)
