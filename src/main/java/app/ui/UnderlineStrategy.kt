package app.ui

import I0.TextDecoration
import x0.SpanStyle

internal object UnderlineStrategy : SpanStrategy {
    /**
     * Same style as LinkStrategy. HtmlRenderer tells the two apart by type.
     */
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
}
