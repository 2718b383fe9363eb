/*
 * Underlines u-tag text, in the same style as LinkStrategy but without a URL annotation.
 */
package app.ui

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.SpanStyle

internal object UnderlineStrategy : SpanStrategy {
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
}
