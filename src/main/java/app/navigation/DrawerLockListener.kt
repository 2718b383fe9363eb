package app.navigation

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R

// Locks or unlocks the navigation drawer depending on the destination.
// Locked closed on the mapped destinations, unlocked everywhere else.
class DrawerLockListener(
    private val drawerLayout: DrawerLayout
) : NavController.OnDestinationChangedListener {

    private val lockModes = mapOf(
        R.id.keepScreenOnDestinationId to DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
        R.id.immersiveDestinationId to DrawerLayout.LOCK_MODE_LOCKED_CLOSED
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations missing from the map fall back to unlocked, so a drawer locked on a mapped
        // destination is released on the next other destination.
        val lockMode = lockModes[destination.id] ?: DrawerLayout.LOCK_MODE_UNLOCKED
        drawerLayout.setDrawerLockMode(lockMode)
    }
}
