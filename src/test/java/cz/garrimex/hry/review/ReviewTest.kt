package cz.garrimex.hry.review

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.navigation.queue.GoogleReviewDialog
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import cz.garrimex.hry.R
import cz.garrimex.hry.googlereview.dialog.ReviewOnboardingDialog
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.destination
import cz.garrimex.hry.main.idle
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.model
import cz.garrimex.hry.main.moveAround
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.main.users
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    private val server = StandInServer.start().apply { reset() }
    private val app = RuntimeEnvironment.getApplication()
    private val reviewStore = File(app.filesDir, "datastore/review-store.preferences_pb")

    init {
        OnboardingPreferences(app).notShowOnboarding(false)
        consentPromptShownNow()
    }

    /** Starts the shell and logs the player in [times] times, logging out in between, each login counted. */
    private fun logInTimes(times: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(times) {
            if (it > 0) {
                users().sessionDao().clearUsers().blockingAwait()
                runUntil(1_500) { false }
            }
            val counted = reviewStore.lastModified()
            logIn(server, "10000002")
            runUntil { reviewStore.lastModified() > counted }
        }
        return main
    }

    @Test
    fun theThirdLoginOffersTheReviewOnTheLobby() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("googleReview_display" to true))
        val main = logInTimes(3)
        runUntil { GoogleReviewDialog in main.model.navigationQueue }
        main.moveAround { main.destination() == R.id.reviewDialogDestination }
        assertEquals(R.id.reviewDialogDestination, main.destination())

        idle()
        val prompt = (main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ReviewOnboardingDialog>().single()
        (prompt.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        runUntil { main.destination() != R.id.reviewDialogDestination }
        assertEquals(R.id.homeDestinationId, main.destination())
    }

    @Test
    fun theSecondLoginDoesNotOfferTheReview() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("googleReview_display" to true))
        val main = logInTimes(2)
        runUntil(3_000) { GoogleReviewDialog in main.model.navigationQueue }
        main.moveAround { main.destination() == R.id.reviewDialogDestination }
        assertFalse(GoogleReviewDialog in main.model.navigationQueue)
        assertFalse(main.destination() == R.id.reviewDialogDestination)
    }
}
