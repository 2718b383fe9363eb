/*
 * Styles link text as underlined; HtmlRenderer adds the URL annotation separately.
 */
package app.ui

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.SpanStyle

internal object LinkStrategy : SpanStrategy {
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(
        textDecoration = TextDecoration.Underline
    )
}
