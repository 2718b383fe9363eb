/*
 * Shows the blocked-location screen from the location-check view model's state, which is collected
 * with lifecycle awareness.
 */
package cz.garrimex.hry.splash.geolocation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.geolocation.BaseBlockedLocationFragment
import app.geolocation.BlockedLocationScreen
import app.geolocation.LocationCheckViewModel
import app.geolocation.NavGraphProvider

@AndroidEntryPoint
class BlockedLocationFragment : BaseBlockedLocationFragment() {
    private val viewModel: LocationCheckViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        BlockedLocationScreen.showScreen(
            state = state,
            toSecondaryLocation = {
                findNavController().navigate(NavGraphProvider.actionToLocationCheckIntroduction())
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
