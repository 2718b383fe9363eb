/*
 * Contract that maps a tag's text content to an inline SpanStyle.
 */
package app.ui

import androidx.compose.ui.text.SpanStyle

interface SpanStrategy {
    fun createSpanStyle(tagContent: String): SpanStyle
}
