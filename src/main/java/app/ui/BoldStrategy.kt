package app.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

internal object BoldStrategy : SpanStrategy {
    /**
     * Bold text for <b> and <strong>.
     */
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
}
