/*
 * Returns the given link, or, when it is null, the format string filled with the package name.
 */
package app.store

import android.content.Context
import cz.garrimex.hry.R

data class GooglePlayLink(private val googlePlayLink: String?) {

    fun resolveLink(context: Context): String
        = googlePlayLink ?: context.getString(R.string.googlePlayLinkFormat, context.packageName)

}
