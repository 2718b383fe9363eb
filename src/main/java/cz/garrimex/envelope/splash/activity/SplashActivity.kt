/*
 * Activity that hosts the splash flow and has no toolbar, drawer or navigation views. When
 * launched with a push payload in the ARG_DORSALIN_PAYLOAD extra, it keeps that payload and
 * cancels the notification whose id comes from it. openMainActivity later hands the same payload
 * on to MainActivity.
 */
package cz.garrimex.envelope.splash.activity

import activities.BaseDrawerActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import cz.garrimex.envelope.main.MainActivity
import cz.garrimex.exponeapush.DorsalinPayload
import layouts.LayoutIdConstants
import notifications.notificationIdOf
import splash.SplashActivityViewModel

class SplashActivity : BaseDrawerActivity<SplashActivityViewModel>(LayoutIdConstants.SPLASH, SplashActivityViewModel::class) {

  /**
   * Stays null when the launch intent has no payload extra, and then MainActivity.create receives
   * null.
   */
  private var payload: DorsalinPayload? = null

  override val toolbar: Toolbar? = null
  override val drawerLayout: DrawerLayout? = null
  override val bottomNavigationView: BottomNavigationView? =null
  override val navigationView: NavigationView? = null
  override val excludedItems = emptySet<Nothing>()

  fun openMainActivity() {
    val intent = MainActivity.create(this, payload)
    // Finishing this activity first removes the splash from the back stack, so Back from the main
    // screen does not return here.
    finish()
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dismiss the notification that opened the app
    payload = intent.extras?.let { BundleCompat.getParcelable(it, "ARG_DORSALIN_PAYLOAD", DorsalinPayload::class.java) }?.also { payload ->
      val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
      // Nothing is cancelled if the service lookup does not return a NotificationManager.
      notificationManager?.cancel(notificationIdOf(payload.notificationId()))
    }
  }
}
