package app.navigation

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import cz.garrimex.hry.R
import mirazo.MiraZoListener

/**
 * Helpers for the screens hosted in the main navigation host.
 */
object DrawerNavigation {

    /**
     * The screen now shown in the main nav host, when that screen reports tracking data; null
     * otherwise.
     */
    fun miraZoListener(activity: FragmentActivity): MiraZoListener? {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)
        return navHost?.childFragmentManager?.primaryNavigationFragment as? MiraZoListener
    }

    /**
     * Shows the status and navigation bars that a full-screen destination may have hidden.
     */
    fun showSystemBars(activity: Activity, rootView: View) {
        WindowCompat.getInsetsController(activity.window, rootView)
            .show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Hides the status and navigation bars for a full-screen destination (a game in landscape).
     */
    fun hideSystemBars(activity: Activity, rootView: View) {
        WindowCompat.getInsetsController(activity.window, rootView)
            .hide(WindowInsetsCompat.Type.systemBars())
    }
}
