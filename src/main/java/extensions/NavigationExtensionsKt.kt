package extensions

import android.app.Activity
import android.net.Uri
import app.base2.ActionDirections
import app.utils.UrlBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import timber.log.Timber

fun NavController.navigateToDeepLink(deepLink: Uri?) {
    // Null links are ignored, and links that graph.hasDeepLink rejects are dropped silently.
    deepLink?.let { uri ->
        if (graph.hasDeepLink(uri)) {
            navigate(uri)
        }
    }
}
fun NavController.navigateToGame(gid: Int) {
    navigateSafely(ActionDirections.toGameRedirection(gid))
}

fun NavController.navigateToWidget(widget: String) {
    navigateSafely(ActionDirections.toWidget(widget))
}

fun NavController.navigateSafely(action: NavDirections, navOptions: NavOptions? = null) {
    // Any exception is logged and not rethrown, so the caller cannot tell that navigation failed.
    try {
        navigate(action, navOptions)
    } catch (e: Exception) {
        Timber.e(e)
    }
}


fun NavController.navigateSafelyWithExtras(action: NavDirections, extras: Navigator.Extras) {
    try {
        navigate(action, extras)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun NavController.navigateOrOpenExternal(
    activity: Activity,
    deepLink: String,
    uriFormatter: UrlBuilder? = null,
) {
    val uri = Uri.parse(deepLink)
    // Links that graph.hasDeepLink rejects open externally, with uriFormatter parameters added
    // when one is given. Exceptions from navigate are not caught here.
    if (graph.hasDeepLink(uri)) {
        navigate(uri)
    } else {
        val formattedUri = uriFormatter?.addParams(uri) ?: uri
        ExternalOpener.openUri(activity, formattedUri)
    }
}
