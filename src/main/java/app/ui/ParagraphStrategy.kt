/*
 * Contract for block-level tags: a paragraph style plus a prefix that is appended before the
 * children.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle

interface ParagraphStrategy {
    fun createParagraph(tagContent: String): ParagraphStyle
    fun getSpanStyle(): AnnotatedString
}
