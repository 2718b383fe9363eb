/*
 * Binding helpers that fill text views from HTML, account and bonus states, header types, prices,
 * counts, sizes and IDs, and choose the error or default text color. Most of them map a value to a
 * string resource. A null or unknown value clears or hides the view or shows a fallback string,
 * and an out-of-range ordinal throws. The link helper reroutes URL taps to a callback.
 */
@file:JvmName("TextViewBindings")

package app.view.binding

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.format.formatPrice
import app.games.header.AmountValue
import app.messages.MessageLink
import core.extensions.fromHtmlString
import cz.garrimex.hry.R
import cz.garrimex.hry.bonuses.model.enum_.BonusHeaderType
import cz.garrimex.playerinfo.model.AccountState
import extensions.formatBalance
import java.math.BigDecimal

fun TextView.setHtmlTextWithLinks(htmlText: CharSequence, onClicked: (MessageLink) -> Unit) {
    val s = SpannableStringBuilder.valueOf(htmlText)
    // Each URL span is replaced by a clickable span over the same range that reports the URL and
    // its visible text. The URL span is then removed, so a tap reaches only the callback.
    for (span in s.getSpans(0, s.length, URLSpan::class.java)) {
        // The range runs from the span's start to its end, so range.last is the exclusive end: a
        // span over 4 until 9 yields the text at indices 4 to 8.
        val range = IntRange(s.getSpanStart(span), s.getSpanEnd(span))
        s.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked.invoke(MessageLink(span.url, htmlText.subSequence(range.first, range.last).toString()))
                }
            },
            range.start,
            range.endInclusive,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        s.removeSpan(span)

    }
    text = s
    // Without LinkMovementMethod, the clickable spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setAccountStateText(accountState: AccountState?) {
    when (accountState) {
        AccountState.VERIFIED_ONLINE -> {
            text = context.getString(R.string.accountVerifiedOnline)
            visibility = View.VISIBLE
        }

        AccountState.VERIFIED_POS -> {
            text = context.getString(R.string.accountVerifiedPos)
            visibility = View.VISIBLE
        }

        AccountState.UNVERIFIED -> {
            text = context.getString(R.string.accountUnverified)
            visibility = View.VISIBLE
        }

        else -> {
            // A null or any other account state hides the view and clears its text.
            visibility = View.GONE
            text = ""
        }
    }
}

fun TextView.setBalanceText(balance: Double) {
    text = balance.formatBalance(context)
}

fun TextView.setBonusHeaderText(headerTypeOrdinal: Int) {
    // The ordinal indexes the enum's entries directly, so a value outside 0 until the entry count
    // throws. The when lists every entry, so it needs no else.
    text = when (BonusHeaderType.entries[headerTypeOrdinal]) {
        BonusHeaderType.HOW_TO_GET_BONUS -> context.getString(R.string.bonusHowToGet)
        BonusHeaderType.CONDITIONS -> context.getString(R.string.bonusConditions)
        BonusHeaderType.VALID_FOR -> context.getString(R.string.bonusValidFor)
        BonusHeaderType.RELATED_GAMES -> context.getString(R.string.bonusRelatedGames)
    }
}

fun TextView.setMessageText(message: String?) {
    text = message
        ?.let {
            // The message is trimmed before it is placed into the format string; a null message
            // gives empty text.
            context.getString(R.string.messageFormat, message.trim())
        }
        ?: ""
}

fun TextView.setHeaderTypeText(headerType: AmountValue) {
    text = when (headerType) {
        AmountValue.MOST_PLAYED -> context.getString(R.string.headerMostPlayed)
        AmountValue.MY_MOST_PLAYED -> context.getString(R.string.headerMyMostPlayed)
        AmountValue.NEW -> context.getString(R.string.headerNew)

        AmountValue.ALL -> context.getString(R.string.headerAll)
        AmountValue.FILTERED -> context.getString(R.string.headerFiltered)
        AmountValue.RECOMMENDED -> context.getString(R.string.headerRecommended)
    }
}

fun TextView.setHtmlText(htmlText: String?, useMovementMethod: Boolean = false) {
    text = htmlText.fromHtmlString()
    // Passing false leaves in place any movement method that was set earlier.
    if (useMovementMethod) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.setPriceText(price: BigDecimal?) {
    text = price?.let { formatPrice(it, context) }
        ?: context.getString(R.string.priceFallback)
}


fun TextView.setRemainingAttemptsText(remainingAttempts: Int) {
    // The count both picks the plural form and fills the placeholder, e.g. 3 gives the form for
    // three; a zero or negative count shows nothing.
    text = if (remainingAttempts > 0) {
        context.resources.getQuantityString(
            R.plurals.remainingAttempts,
            remainingAttempts,
            remainingAttempts
        )
    } else ""
}

fun TextView.setStrippedHtmlText(htmlText: String?) {
    // Removes all HTML tags
    val regex = "<.*?>".toRegex()
    // The lazy match stops at the first '>', so "<b>x</b>" becomes "x". Entities such as &amp;
    // stay as written.
    text = htmlText?.let { regex.replace(it, "") }
}

fun TextView.setFileSizeText(fileSize: Long) {
    // The byte count is shortened to a scaled unit before it is placed into the format string.
    val size = Formatter.formatShortFileSize(context, fileSize)
    text = context.getString(R.string.fileSizeFormat, size)
}

fun TextView.setIdText(id: Long) {
    text = context.getString(R.string.idFormat, id)
}

fun TextView.setErrorTextColor(isInErrorState: Boolean) {
    @ColorInt val textColor = ContextCompat.getColor(
        context,
        if (isInErrorState) R.color.errorColor else R.color.defaultTextColor
    )
    setTextColor(textColor)
}
