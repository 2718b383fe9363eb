package app.ui

import I0.TextIndent
import x0.AnnotatedString
import x0.ParagraphStyle

object ListItemStrategy: ParagraphStrategy {
    /**
     * Bullet followed by a tab, placed before each list item's text.
     */
    private val paragraphStyle: AnnotatedString = AnnotatedString("\u2022\t")

    override fun getSpanStyle(): AnnotatedString = paragraphStyle

    /**
     * tagContent is ignored. Wrapped lines indent further than the first line.
     */
    override fun createParagraph(tagContent: String): ParagraphStyle {
        return ParagraphStyle(
            textIndent = TextIndent(
                firstLine = smallDimen,
                restLine = largeDimen
            )
        )
    }
}
