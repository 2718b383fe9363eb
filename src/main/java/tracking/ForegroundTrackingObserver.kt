package tracking

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation.DrawerNavigation

class ForegroundTrackingObserver(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private var wasStarted = false

    override fun onCreate(owner: LifecycleOwner) {
        // Reset on each creation so a recreated activity's first start is not tracked as a return
        // to the foreground.
        wasStarted = false
    }

    override fun onStart(owner: LifecycleOwner) {
        // The first start belongs to the creation; only later starts are returns to the foreground
        if (wasStarted) {
            DrawerNavigation.miraZoListener(activity)?.run {
                tracker.trackAppForeground(currentScreenData)
            }
        }

        wasStarted = true
    }
}
