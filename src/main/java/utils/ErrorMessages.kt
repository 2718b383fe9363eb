/*
 * Picks a user-facing error string: the network error text when isNetworkError holds, otherwise
 * the generic error text.
 */
package utils

import android.content.Context
import cz.garrimex.hry.R
import app.screenstate.isNetworkError

fun Throwable.messageFor(context: Context) = if (isNetworkError()) {
    context.getString(R.string.networkErrorText)
} else {
    context.getString(R.string.genericErrorText)
}
