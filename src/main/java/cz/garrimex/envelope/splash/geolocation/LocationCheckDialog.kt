/*
 * Shows the outcome of a location check in a dialog that cannot be cancelled. When
 * LocationCheckViewModel is created, it receives the permission flag from the navigation
 * arguments. The screen then renders whichever LocationCheckScreenType the view model's flow
 * currently holds. The primary button acts on that type by opening settings, completing the check
 * or returning to the retry destination, while the secondary button only pops this dialog.
 */
package cz.garrimex.envelope.splash.geolocation

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bc.openAppSettings
import ha.BaseComposeDialog
import mc.completeLocationCheck
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ra.NavDestinations
import tc.LocationCheckDialogArgs
import tc.LocationCheckScreen
import tc.LocationCheckScreenType
import tc.LocationCheckViewModel

class LocationCheckDialog : BaseComposeDialog() {

    private val argsViewModel: LocationCheckDialogArgs by navArgs()

    /**
     * The parameters are read from navArgs only when the lazy view model is first created, so that
     * first access must happen after the fragment has its arguments.
     */
    private val viewModel: LocationCheckViewModel by viewModel(parameters = ::createPermissionArgs)

    @Composable
    override fun ComposeScreen() {
        val screenType by viewModel.screenType.collectAsStateWithLifecycle()
        LocationCheckScreen(
            screenType = screenType,
            onFinalScreenConfirm = this::onPrimaryButtonClicked,
            onRetryConfirm = this::onSecondaryButtonClicked,
            Modifier.fillMaxWidth()
        )
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot dismiss the dialog, so the two screen buttons are
        // the only exits.
        isCancelable = false
    }

    private fun createPermissionArgs(): ParametersHolder {
        return parametersOf(argsViewModel.argument.isLocationPermissionGranted)
    }

    private fun onPrimaryButtonClicked(state: LocationCheckScreenType) {
        when (state) {
            LocationCheckScreenType.LOCATION_VALID -> completeLocationCheck(this, null)
            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED -> openAppSettings(requireContext())
            LocationCheckScreenType.LOCATION_UNAVAILABLE -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // Invalid, still-waiting and failed checks pop back to the retry destination and keep
            // it on the stack, because inclusive is false.
            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.WAITING,
            LocationCheckScreenType.LOCATION_CHECK_FAIL -> findNavController().popBackStack(NavDestinations.retryDestination, false)
        }
    }

    private fun onSecondaryButtonClicked() {
        findNavController().popBackStack()
    }
}
