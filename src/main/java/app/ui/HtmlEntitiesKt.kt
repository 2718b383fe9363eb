package app.ui

fun String.decodeEntities(): String = this.replaceHtmlEntities()

/**
 * Order matters: decoding &amp; last keeps "&amp;nbsp;" as the literal text "&nbsp;".
 */
private fun String.replaceHtmlEntities(): String =
    replace("&nbsp;", "\u00A0")
        .replace("&amp;", "&")
