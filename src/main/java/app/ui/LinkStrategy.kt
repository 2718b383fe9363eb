package app.ui

import I0.TextDecoration
import x0.SpanStyle

internal object LinkStrategy : SpanStrategy {
    /**
     * Only underlines. HtmlRenderer adds the URL annotation itself.
     */
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(
        textDecoration = TextDecoration.Underline
    )
}
