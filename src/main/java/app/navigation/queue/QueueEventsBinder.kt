/*
 * Links each event stream of the navigation queue to one action in the activity. Depending on the
 * stream, it goes to the start screen, shows a snackbar about missing play limits, opens the
 * restricted-user, notifications-onboarding, review or exclusion dialogs, or pops back past the
 * catalog. Each handler is registered through observeResource on this BaseActivity and uses its
 * navController.
 */
package app.navigation.queue

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.base2.ActionDirections
import cz.garrimex.hry.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import extensions.navigateToWidget
import extensions.navigateSafely
import core.extensions.navigateSafely
import cz.garrimex.hry.R as ResourcesR

@SuppressLint("ShowToast") fun BaseActivity<*, *>.observeQueueEvents(
        navigationQueue: NavigationQueueController,
        appBarLayout: AppBarLayout
) {
    observeResource(navigationQueue.homeEvents) {
        navController.navigateSafely(R.id.startScreen)
    }
    observeResource(navigationQueue.gamingLimitsEvents) {
        // The snackbar is anchored to the app bar, and its action opens the "rglimits" widget.
        Snackbar
                .make(appBarLayout, R.string.snackbar_no_play_limits, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(this@observeQueueEvents, ResourcesR.color.snackbar_action))
                .setAction(R.string.snackbar_action_add_limit) {
                    navController.navigateToWidget("rglimits")
                }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Runs on every dismissal, whether by the action, a timeout or a swipe. It
                        // reports the destination the user is on afterwards, which is the widget
                        // if the action navigated there, or null when there is no current
                        // destination.
                        navigationQueue.onDestinationChanged(navController.currentDestination?.id)
                    }
                })
                .show()
    }
    observeResource(navigationQueue.exitEvents) {
        navController.navigateSafely(
                ActionDirections.toRestrictedUserDialog()
        )
    }
    observeResource(navigationQueue.defaultEvents) {
        // Inclusive popping removes catalogScreen along with everything above it. If catalogScreen
        // is not on the back stack, nothing is popped.
        navController.popBackStack(R.id.catalogScreen, true)
    }
    observeResource(navigationQueue.vipEvents) {
        navController.navigateSafely(
                ActionDirections.toNotificationsOnboarding()
        )
    }
    observeResource(navigationQueue.googleReviewEvents) {
        navController.navigateSafely(
                ActionDirections.toGoogleReview()
        )
    }
    observeResource(navigationQueue.permanentExclusionEvents) {
        navController.navigateSafely(ActionDirections.toPanicButtonPermanentlyExcluded())
    }
    observeResource(navigationQueue.temporaryExclusionEvents) {
        navController.navigateSafely(ActionDirections.toPanicButtonZalneNia())
    }
}
