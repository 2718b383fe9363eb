package app.ui

import x0.AnnotatedString
import x0.ParagraphStyle

interface ParagraphStrategy {
    fun createParagraph(tagContent: String): ParagraphStyle
    /**
     * Returns text to prepend to the paragraph, not a style.
     */
    fun getSpanStyle(): AnnotatedString
}
