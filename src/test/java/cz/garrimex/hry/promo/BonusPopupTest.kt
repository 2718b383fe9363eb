/*
 * Checks that a bonus banner stored at login opens as a popup with two buttons, and that declining
 * it closes the popup and moves on from the start screen.
 */
package cz.garrimex.hry.promo

import com.google.android.material.button.MaterialButton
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
        activity.logInOnTheLoginScreen("jan.novak@example.cz", "Heslo123")

        // The showing dialog of the first bonus popup fragment under the primary navigation
        // fragment, or null while it is not added or after it was dismissed.
        fun popup() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<BonusPopupDialogFragment>()?.firstOrNull()?.dialog?.takeIf { it.isShowing }
        runUntil { popup() != null }
        // Only shown buttons count, taken in view-tree order, so the labels are compared by
        // position.
        val buttons = popup()!!.window!!.decorView.all<MaterialButton>().filter { it.isShown }
        assertEquals(listOf("Hrát", "Teď ne"), buttons.map { it.text.toString() })

        // buttons[1] is the second, declining button.
        buttons[1].performClick()
        runUntil { activity.navController.currentDestination?.id != R.id.startScreen }
        assertNull(popup())
        assertNotEquals(R.id.startScreen, activity.navController.currentDestination?.id)
    }
}
