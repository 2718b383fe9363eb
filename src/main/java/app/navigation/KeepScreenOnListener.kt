/*
 * Toggles the window's FLAG_KEEP_SCREEN_ON on each destination change, so the screen stays awake
 * only while one destination is shown.
 */
package app.navigation

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R

// Keeps the screen on only on a single destination.
// Clears FLAG_KEEP_SCREEN_ON on any other destination.
class KeepScreenOnListener(
    private val activity: Activity
) : NavController.OnDestinationChangedListener {

    private val keepScreenOnDestination = R.id.keepScreenOnDestinationId

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The flag is added or cleared on every change, so leaving that destination removes it;
        // window is nullable, and with no window nothing happens.
        if (destination.id == keepScreenOnDestination) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
