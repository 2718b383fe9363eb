/*
 * Splash screen activity built on BaseHiltActivity with a StateViewModel. It shows no toolbar,
 * drawer, bottom navigation or navigation view, and it has no top-level destinations. The injected
 * tracker follows the activity's visible lifetime: it is attached on each resume and its executors
 * are stopped on each pause.
 */
package cz.garrimex.hry.splash.activity

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import app.databinding.DataBindingBase
import javax.inject.Inject
import app.base2.StringIds
import tracking.Tracker
import app.api.base.StateViewModel

class SplashActivity : BaseHiltActivity<DataBindingBase, StateViewModel>(StringIds.stringIdb, StateViewModel::class) {
    /**
     * Set by injection. Because it is lateinit, reading it before it is set, such as in onResume,
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var tracker: Tracker

    override val screenTitle: String
        get() = "activity_splash"

    override val topLevelIds: Set<Int>
        get() = setOf()

    override val toolbar: Toolbar? get() =  null
    override val drawerLayout: DrawerLayout? get() =  null
    override val bottomNavigation: BottomNavigationView? get() =  null
    override val navigationView: NavigationView? get() =  null

    override fun onResume() {
        super.onResume()
        tracker.onActivityAttached(this)
    }

    override fun onPause() {
        super.onPause()
        tracker.stopExecutors()
    }

    companion object
}
