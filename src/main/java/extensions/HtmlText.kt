package extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * The HTML text as Compose text: tags become spans, links become link annotations.
 */
fun String.fromHtmlString(): AnnotatedString = AnnotatedString.fromHtml(this)
