/*
 * Shows HTML in a TextView and sends each link's URL to a callback instead of opening it directly.
 */
package extensions

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import core.extensions.fromHtmlString
import core.extensions.orEmpty

fun TextView.setHtmlWithLinks(html: String?, callback: (String) -> Unit) {
    val text = html.fromHtmlString().orEmpty()
    val spannableBuilder = SpannableStringBuilder(text)

    spannableBuilder.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        spannableBuilder.replaceUrlSpan(span, callback)
    }

    this.text = spannableBuilder
    // Without LinkMovementMethod the clickable spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun SpannableStringBuilder.replaceUrlSpan(span: URLSpan, callback: (String) -> Unit) {
    // Range and flags are read before removeSpan, after which getSpanStart would return -1; the
    // new span keeps the same range and flags.
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    val flags = getSpanFlags(span)

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(span.url)
        }
    }

    setSpan(clickableSpan, start, end, flags)
    removeSpan(span)
}
