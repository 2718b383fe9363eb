package extensions

import android.app.Activity
import android.net.Uri
import app.base2.ActionDirections
import app.utils.UrlBuilder
import L2.F_2
import L2.n_2
import L2.t_2
import L2.z_2
import timber.log.Timber

fun n_2.navigateToDeepLink(deepLink: Uri?) {
    // Null links are ignored, and links that F().S rejects are dropped silently.
    deepLink?.let { uri ->
        if (F().S(uri)) {
            Z(uri)
        }
    }
}
fun n_2.navigateToGame(gid: Int) {
    navigateSafely(ActionDirections.actionToGameRedirection(gid))
}

fun n_2.navigateToWidget(widget: String) {
    navigateSafely(ActionDirections.actionToWidget(widget))
}

fun n_2.navigateSafely(action: t_2, navOptions: z_2? = null) {
    // Any exception is logged and not rethrown, so the caller cannot tell that navigation failed.
    try {
        X(action, navOptions)
    } catch (e: Exception) {
        Timber.a.c(e)
    }
}


fun n_2.navigateSafelyWithExtras(action: t_2, extras: F_2.a_2) {
    try {
        Y(action, extras)
    } catch (e: Exception) {
        Timber.a.c(e)
    }
}

fun n_2.navigateOrOpenExternal(
    activity: Activity,
    deepLink: String,
    uriFormatter: UrlBuilder? = null,
) {
    val uri = Uri.parse(deepLink)
    // Links that F().S rejects open externally, with uriFormatter parameters added when one is
    // given. Exceptions from Z are not caught here.
    if (F().S(uri)) {
        Z(uri)
    } else {
        val formattedUri = uriFormatter?.addParams(uri) ?: uri
        ExternalOpener.openUri(activity, formattedUri)
    }
}
