/*
 * Converts an HTML string into a Compose AnnotatedString by parsing it with Jsoup and walking the
 * body's nodes depth-first. Elements in the span table get a SpanStyle pushed around their
 * children, and links also get a URL string annotation from href. li elements get an indented
 * paragraph style and a bullet prefix, and other elements render only their children. Text nodes
 * are appended as they are, and comments are dropped.
 */
package app.ui

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.nodes.Comment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

class HtmlRenderer {
    // Map of HTML tags to span styles
    private val tagSpanStrategies: Map<String, SpanStrategy> = mapOf(
        "u" to UnderlineStrategy,
        "b" to BoldStrategy,
        "strong" to BoldStrategy,
        "a" to LinkStrategy
    )

    // Map of HTML tags to paragraph styles
    private val paragraphStrategies: Map<String, ListItemStrategy> = mapOf(
        "li" to ListItemStrategy
    )

    private fun AnnotatedString.Builder.renderChildren(element: Element) {
        element.childNodes().forEach { renderNode(it) }
    }

    private fun AnnotatedString.Builder.renderNode(node: Node) {
        when (node) {
            is Element -> renderElement(node)
            is TextNode -> append(node.wholeText)
            is Comment -> {}
            else -> {
                // Other nodes go through toString(), and only &nbsp; and &amp; are decoded.
                val text = node.toString().decodeEntities()
                append(text)
            }
        }
    }

    private fun AnnotatedString.Builder.renderElement(element: Element) {
        val tagName = element.tagName()
        val spanStrategy = tagSpanStrategies[tagName]
        val paragraphStrategy = paragraphStrategies[tagName]
        if (spanStrategy != null) {
            val textContent = element.text()
            val spanStyle = spanStrategy.createSpanStyle(textContent)
            // The pop(index) in finally closes this style and everything pushed after it, so the
            // builder stays balanced even if a child throws.
            val index = pushStyle(spanStyle)
            try {
                if (spanStrategy is LinkStrategy) {
                    // Tags the link range with its href under "URL" so it can be read back later.
                    pushStringAnnotation("URL", element.attr("href"))
                }
                renderChildren(element)
                if (spanStrategy is LinkStrategy) {
                    // Closes the URL annotation before the style, since pops must undo pushes in
                    // reverse order.
                    pop()
                }
            } finally {
                pop(index)
            }
        } else if (paragraphStrategy != null) {
            renderParagraph(paragraphStrategy, element)
        } else {
            renderChildren(element)
        }
    }

    private fun AnnotatedString.Builder.renderParagraph(
        paragraphStrategy: ParagraphStrategy,
        element: Element
    ) {
        val tagContent = element.text()
        val paragraph = paragraphStrategy.createParagraph(tagContent)
        val index = pushStyle(paragraph)
        try {
            // The bullet and tab are appended inside the paragraph, so they sit on the first line
            // and take its indent.
            append(paragraphStrategy.getSpanStyle())
            renderChildren(element)
        } finally {
            pop(index)
        }
    }

    fun render(html: String): AnnotatedString {
        val document = Jsoup.parse(html) // Parse HTML
        // With pretty printing off, toString on other nodes adds no extra whitespace.
        document.outputSettings(Document.OutputSettings().prettyPrint(false))
        return buildAnnotatedString {
            // Recursively process nodes
            document.body().childNodes().forEach { renderNode(it) }
        }
    }
}
