/*
 * Null-tolerant text helpers: blank checks, null-to-empty, and legacy-mode HTML parsing that
 * passes null through unchanged.
 */
package core.extensions

import androidx.core.text.HtmlCompat
import app.ui.HtmlRenderer

fun CharSequence?.isNotNullOrBlank() = !isNullOrBlank()

fun CharSequence?.orEmpty() = this ?: ""

fun String?.fromHtmlString(): CharSequence? {
	return if (this != null) {
		HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
	} else {
		null
	}
}

/**
 * Builds a new HtmlRenderer on each call.
 */
fun String.toDisplayModel(): androidx.compose.ui.text.AnnotatedString = HtmlRenderer().render(this)
