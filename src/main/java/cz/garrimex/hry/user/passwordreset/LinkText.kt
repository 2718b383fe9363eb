/*
 * Builds a TextView's text from a support sentence followed by a link phrase, and makes only the
 * link phrase tappable, underlined and bold. The public extension hands off to the private helper,
 * which replaces whatever text the view held before.
 */
package cz.garrimex.hry.user.passwordreset

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import cz.garrimex.hry.R

fun TextView.setClickableText(clickableSpan: ClickableSpan) {
    applyLinkSpans(this, clickableSpan)
}

// Appends the link text after the leading text and makes only the link clickable, underlined and bold
private fun applyLinkSpans(view: TextView, clickableSpan: ClickableSpan) {
    val sb = SpannableStringBuilder()
    sb.append(view.context.getString(R.string.contactSupportText))

    val underlined = UnderlineSpan()
    val bold = StyleSpan(Typeface.BOLD)
    val spans = arrayOf(clickableSpan, underlined, bold)

    // The link range starts where the leading text ends. For example, with a 20-character leading
    // text and a 10-character link, all three spans cover 20 to 30.
    var start = sb.length
    val spanned = view.context.getString(R.string.contactSupportLink)
    sb.append(spanned)
    (0..<3).forEach {
        sb.setSpan(spans[it], start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    view.text = SpannedString(sb)
    // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
    view.movementMethod = LinkMovementMethod.getInstance()
}
