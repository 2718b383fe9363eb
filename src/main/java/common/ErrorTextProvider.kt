package common

import android.content.Context
import app.login.ApiErrorException
import app.screenstate.isNetworkError
import cz.garrimex.hry.R

/**
 * The text a screen shows for a failed call: the server's own message for an API error, the
 * connection text for a network failure, otherwise the general error text.
 */
object ErrorTextProvider {
    fun textFor(throwable: Throwable, context: Context): String = when {
        throwable is ApiErrorException && !throwable.message.isNullOrBlank() -> throwable.message!!
        throwable.isNetworkError() -> context.getString(R.string.internetErrorMessage)
        else -> context.getString(R.string.unknownErrorMessage)
    }
}
