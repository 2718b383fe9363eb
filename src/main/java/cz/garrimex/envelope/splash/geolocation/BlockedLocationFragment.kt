/*
 * Hosts the blocked-location screen in a Compose fragment. It reads the view model's state and
 * passes it to BlockedLocationScreen along with a callback that leaves through the navigation
 * graph's continue action.
 */
package cz.garrimex.envelope.splash.geolocation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import ga.navigateTo
import ha.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tc.BlockedLocationScreen
import tc.BlockedLocationViewModel

/**
 * Screen shown when the user's location is blocked.
 */
class BlockedLocationFragment : BaseComposeFragment() {

    private val viewModel: BlockedLocationViewModel by viewModel()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the fragment's lifecycle is below STARTED, so the screen only
        // recomposes from state while it is visible.
        val state by viewModel.state.collectAsStateWithLifecycle()
        BlockedLocationScreen(state, this::navigateOnContinue, Modifier.fillMaxSize())
    }

    private fun navigateOnContinue() {
        val action = BlockedLocationFragmentDirections.actionContinue()
        findNavController().navigateTo(action)
    }

}
