package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cz.garrimex.hry.main.MainActivity

/**
 * Leaves the launcher for the home screen. The link travels as the intent data, which the main
 * navigation graph opens as a deep link.
 */
object HomeRouter {

    fun openDeepLink(activity: Activity, deepLink: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink), activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
