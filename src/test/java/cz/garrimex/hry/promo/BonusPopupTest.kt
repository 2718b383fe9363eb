package cz.garrimex.hry.promo

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import app.base2.ActionDirections
import cz.garrimex.hry.R
import cz.garrimex.hry.bonuses.popup.BonusPopupDialogFragment
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class BonusPopupTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theBannerStoredAtLoginPopsUpAndCloses() {
        val activity = startMain()
        activity.navController.navigate(ActionDirections.toLogin())
        runUntil { activity.findViewById<EditText>(R.id.emailInput) != null }
        activity.findViewById<EditText>(R.id.emailInput).setText("jan.novak@example.cz")
        activity.findViewById<EditText>(R.id.passwordInput).setText("Heslo123")
        runUntil { activity.findViewById<TextView>(R.id.loginButton).isEnabled }
        activity.findViewById<TextView>(R.id.loginButton).performClick()

        fun popup() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<BonusPopupDialogFragment>()?.firstOrNull()?.dialog?.takeIf { it.isShowing }
        runUntil { popup() != null }
        val buttons = popup()!!.window!!.decorView.all<MaterialButton>().filter { it.isShown }
        assertEquals(listOf("Hrát", "Teď ne"), buttons.map { it.text.toString() })

        buttons[1].performClick()
        runUntil { activity.navController.currentDestination?.id != R.id.startScreen }
        assertNull(popup())
        assertNotEquals(R.id.startScreen, activity.navController.currentDestination?.id)
    }
}
