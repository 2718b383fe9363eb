/*
 * Reacts only to the drawer opening. It asks DrawerNavigation.miraZoListener for the activity and,
 * if the result is non-null, passes its currentScreenData to its tracker's trackMenuOpen.
 */
package app.ui.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.navigation.DrawerNavigation
import cz.garrimex.hry.main.MainActivity
import timber.log.Timber

class DrawerStateListener(
    private val activity: MainActivity
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(
        drawerView: View,
        slideOffset: Float
    ) = Unit

    override fun onDrawerStateChanged(newState: Int) = Unit

    override fun onDrawerOpened(drawerView: View) {
        // Any exception from the lookup or tracking is logged through Timber instead of
        // propagating out of the drawer callback.
        runCatching {
            DrawerNavigation.miraZoListener(activity)?.let {
                it.tracker.trackMenuOpen(it.currentScreenData)
            }
        }.onFailure { Timber.e(it) }
    }

    override fun onDrawerClosed(drawerView: View) = Unit
}
