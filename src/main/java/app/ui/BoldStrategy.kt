package app.ui

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

internal object BoldStrategy : SpanStrategy {
    /**
     * The b and strong tags: bold text.
     */
    override fun createSpanStyle(tagContent: String): SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
}
