package extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/**
 * Opens links outside the app, in whatever app handles ACTION_VIEW for them (usually the browser).
 */
object ExternalOpener {

    fun openUri(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun openUrl(activity: Activity, url: String) {
        openUri(activity, Uri.parse(url))
    }

    /**
     * The resource holds the URL itself.
     */
    fun openResource(activity: Activity, @StringRes urlRes: Int) {
        openUrl(activity, activity.getString(urlRes))
    }
}
