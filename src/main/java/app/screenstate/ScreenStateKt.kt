package app.screenstate

import android.content.Context
import androidx.annotation.DrawableRes
import app.base2.DrawableIds
import app.base2.ResourceIds2
import network.LoginArgs
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Only the three error states have an icon; InternetError and UnknownError share one.
 */
@DrawableRes
fun ScreenState.getIconRes(): Int? {
    return when (this) {
        is InternetError -> DrawableIds.errorIcon
        is ServerError -> DrawableIds.serverErrorIcon
        is UnknownError -> DrawableIds.errorIcon
          else -> null
    }
}

/**
 * Returns null for Ready and named states.
 */
fun ScreenState.getMessage(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(ResourceIds2.internetErrorMessage)
        is ServerError -> context.getString(ResourceIds2.serverErrorMessage)
        is UnknownError -> context.getString(ResourceIds2.unknownErrorMessage)
         else -> null
    }
}

/**
 * Only codes -5 and -2 give InternetError; every other code, including 0, gives UnknownError.
 */
fun Int.createState(gameCodeName: String = ""): ScreenState {
    return when (this) {
        -5, -2 -> InternetError(gameCodeName)
           else -> UnknownError(gameCodeName)
    }
}

fun ScreenState.getTitle(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(ResourceIds2.internetErrorTitle)
        is ServerError -> context.getString(ResourceIds2.serverErrorTitle)
        is UnknownError -> context.getString(ResourceIds2.unknownErrorTitle)
        else -> null
    }
}

/**
 * ServerError and UnknownError share one label; other DialogErrorState types get null.
 */
fun DialogErrorState.getActionLabel(context: Context): String? {
    return when (this) {
        is InternetError -> context.getString(ResourceIds2.internetErrorAction)
        is ServerError ,
        is UnknownError  -> context.getString(ResourceIds2.errorAction)
        else -> null
    }
}


/**
 * Subclasses of these three types match too, but a wrapped cause is not inspected.
 */
fun Throwable.isNetworkError(): Boolean =
    this is UnknownHostException ||
            this is ConnectException ||
            this is TimeoutException

/**
 * The network check runs first, so a network exception never becomes ServerError.
 */
fun Throwable.toScreenState(): ScreenState =
    when {
        isNetworkError() -> InternetError()
        this is LoginArgs -> ServerError()
        else -> UnknownError()
    }
