/*
 * Maps screen states and throwables to display resources. toScreenState sorts a Throwable into
 * InternetError, ServerError or UnknownError; the get extensions then pick the matching icon,
 * message, title or action label, returning null for any other state. createState does the same
 * from an integer code.
 */
package app.screenstate

import android.content.Context
import androidx.annotation.DrawableRes
import cz.garrimex.hry.R
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

@DrawableRes
fun ScreenState.getIconRes(): Int? {
    return when (this) {
        is InternetError -> R.drawable.errorIcon
        is ServerError -> R.drawable.serverErrorIcon
        is UnknownError -> R.drawable.errorIcon
          else -> null
    }
}

fun ScreenState.getMessage(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(R.string.internetErrorMessage)
        is ServerError -> context.getString(R.string.serverErrorMessage)
        is UnknownError -> context.getString(R.string.unknownErrorMessage)
         else -> null
    }
}

/**
 * Codes -5 and -2 give InternetError; every other code, including 0, gives UnknownError. For
 * example, -2.createState("x") is InternetError("x").
 */
fun Int.createState(gameCodeName: String = ""): ScreenState {
    return when (this) {
        -5, -2 -> InternetError(gameCodeName)
           else -> UnknownError(gameCodeName)
    }
}

fun ScreenState.getTitle(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(R.string.internetErrorTitle)
        is ServerError -> context.getString(R.string.serverErrorTitle)
        is UnknownError -> context.getString(R.string.unknownErrorTitle)
        else -> null
    }
}

/**
 * ServerError and UnknownError share one action label; only InternetError has its own.
 */
fun DialogErrorState.getActionLabel(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(R.string.internetErrorAction)
        is ServerError ,
        is UnknownError  -> context.getString(R.string.errorAction)
        else -> null
    }
}


/**
 * Subclasses of these four types match too, but a wrapped cause is not inspected.
 */
fun Throwable.isNetworkError(): Boolean =
    this is UnknownHostException ||
            this is ConnectException ||
            this is SocketTimeoutException ||
            this is TimeoutException

/**
 * Results always have an empty screenName; network exceptions are checked before HttpException,
 * and anything else, including Errors, becomes UnknownError.
 */
fun Throwable.toScreenState(): ScreenState =
    when {
        isNetworkError() -> InternetError()
        this is HttpException -> ServerError()
        else -> UnknownError()
    }
