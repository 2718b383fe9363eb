/*
 * Shows an expanded bottom sheet that introduces the location check and asks for fine and coarse
 * location permission on confirm. Whatever the user answers, the result goes into
 * LocationCheckArgument and the app navigates to the location check. Dismissing pops the sheet
 * without asking.
 */
package cz.garrimex.hry.splash.geolocation

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.geolocation.BaseLocationCheckIntroductionDialog
import app.geolocation.LocationCheckIntroductionScreen

class LocationCheckIntroductionDialog : BaseLocationCheckIntroductionDialog() {

    /**
     * The launcher is registered in a field initializer, so it exists before the fragment is
     * started, which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions -> onPermissionResult(permissions) }

    @Composable
    override fun ComposeScreen() {
        val modifier = Modifier.fillMaxSize()
        LocationCheckIntroductionScreen(
            onDismiss = { findNavController().popBackStack() },
            onConfirm = { permissionLauncher.launch(LOCATION_PERMISSIONS) },
            modifier = modifier
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog)
            .behavior
            .state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // Example: fine denied and coarse granted gives true; an empty result, as from a cancelled
        // request, gives false.
        val isAnyPermissionGranted = permissions.isNotEmpty() && permissions.any { it.value }
        val action = SplashGeolocationDirections.actionToLocationCheck(LocationCheckArgument(isAnyPermissionGranted))
        val navController = findNavController()
        navController.navigate(action)
    }

    companion object {
        /**
         * Requesting both lets the user grant only approximate location and still count as
         * granted.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
