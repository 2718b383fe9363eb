/*
 * Displays the location-check screen for whatever state the view model currently emits and routes
 * both buttons back into navigation or system screens. The state flows from the view model into
 * the composable, and each primary click passes that same state back to onPrimaryButtonClicked,
 * which picks the action for it. The secondary button always just leaves the dialog.
 */
package cz.garrimex.hry.splash.geolocation

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.geolocation.BaseLocationCheckDialog
import app.geolocation.LocationCheckScreen
import app.geolocation.LocationCheckState as LocationCheckScreenType
import app.geolocation.LocationCheckViewModel2
import app.permission.openAppSettings
import app.push.startFromPush
import cz.garrimex.hry.R

class LocationCheckDialog : BaseLocationCheckDialog() {

    private val viewModel: LocationCheckViewModel2 by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection runs only while the lifecycle is at least STARTED, and each new state value
        // recomposes the screen.
        val screenType by viewModel.state.collectAsStateWithLifecycle()
        LocationCheckScreen(
            state = screenType,
            onPrimaryClick = ::onPrimaryButtonClicked,
            onSecondaryClick = ::onSecondaryButtonClicked,
            modifier = Modifier.fillMaxSize()
        )
    }

    override fun onStart() {
        super.onStart()
        // With cancelling off, back presses and outside touches do not close the dialog, so the
        // two buttons are the only way out.
        isCancelable = false
    }

    private fun onPrimaryButtonClicked(screenType: LocationCheckScreenType) {
        when (screenType) {
            LocationCheckScreenType.LOCATION_VALID -> startFromPush(null)
            // Both settings screens open over this dialog without closing it.
            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED -> requireContext().openAppSettings()
            LocationCheckScreenType.LOCATION_UNAVAILABLE -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // Invalid, waiting and failed checks all return to blockedLocationFragment; false keeps that
            // destination itself on the stack.
            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.WAITING,
            LocationCheckScreenType.LOCATION_CHECK_FAIL -> findNavController().popBackStack(R.id.blockedLocationFragment, false)
            else -> Unit
        }
    }

    private fun onSecondaryButtonClicked() {
        // Pops only the top destination, which is this dialog.
        findNavController().popBackStack()
    }
}
