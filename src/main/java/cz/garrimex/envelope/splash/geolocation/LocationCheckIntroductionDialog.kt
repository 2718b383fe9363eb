/*
 * Introduces the location check in a bottom sheet that opens fully expanded. Its screen offers a
 * back action, which pops the sheet, and a continue action, which requests fine and coarse
 * location together. The permission result is turned into a LocationCheckArgument and passed on
 * through the result navigation action.
 */
package cz.garrimex.envelope.splash.geolocation

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ga.navigateTo
import ha.BaseComposeBottomSheet
import tc.LocationCheckIntroductionScreen

class LocationCheckIntroductionDialog : BaseComposeBottomSheet() {

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment reaches STARTED, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResult ->
        handlePermissionResult(permissionResult)
    }

    @Composable
    override fun ComposeScreen() {
        LocationCheckIntroductionScreen(this::navigateBack, this::requestPermissions, Modifier.fillMaxWidth())
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun requestPermissions() {
        permissionLauncher.launch(locationPermissions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun navigateWithResult(argument: LocationCheckArgument) {
        val action = LocationCheckIntroductionDialogDirections.actionResult(argument)
        findNavController().navigateTo(action)
    }

    private fun handlePermissionResult(permissionResult: Map<String, Boolean>) {
        // Granting either permission is enough, so approximate-only access still yields true,
        // while an empty result map yields false.
        val isLocationPermissionGranted = permissionResult.isNotEmpty() && permissionResult.values.any { it }
        navigateWithResult(LocationCheckArgument(isLocationPermissionGranted))
    }

    companion object {

        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
