/*
 * Supplies a bullet-and-tab prefix and a hanging-indent paragraph style for list items: the first
 * line starts at smallDimen and wrapped lines at the larger largeDimen. The tag text is ignored.
 */
package app.ui

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle

object ListItemStrategy: ParagraphStrategy {
    private val paragraphStyle: AnnotatedString = AnnotatedString("\u2022\t")

    override fun getSpanStyle(): AnnotatedString = paragraphStyle

    override fun createParagraph(tagContent: String): ParagraphStyle {
        return ParagraphStyle(
            textIndent = TextIndent(
                firstLine = smallDimen,
                restLine = largeDimen
            )
        )
    }
}
