/*
 * Shows the update-timeout screen and turns the view model's one-off events into navigation. The
 * Compose screen reads the loading flag from uiState and sends each retry tap to checkUpdate.
 * Events collected in onViewCreated either hand control back to the hosting splash activity or
 * move on to the redirect destination, carrying the update info.
 */
package cz.garrimex.envelope.splash.timeout

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import cz.garrimex.envelope.splash.activity.SplashActivity
import extensions.navigateTo
import extensions.observeEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import timeoutscreen.UpdateTimeoutScreen

class UpdateTimeoutFragment : BaseComposeFragment() {

    private val viewModel by viewModel<UpdateTimeoutViewModel>()

    private fun handleEvent(fragment: Fragment, event: UpdateTimeoutEvent): Unit =
        when (event) {
            is UpdateTimeoutEvent.Close -> {
                val activity = requireActivity()
                // The cast throws ClassCastException if this fragment is hosted by any activity
                // other than SplashActivity.
                val splash = activity as SplashActivity
                splash.openMainActivity()
            }
            is UpdateTimeoutEvent.Redirect -> {
                // The event's update info becomes the argument of the redirect destination.
                val direction = UpdateTimeoutDirections.toRedirect(updateInfo = event.updateInfo)
                fragment.findNavController().navigateTo(direction)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents(viewModel.events) { event ->
            handleEvent(this, event)
        }
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        UpdateTimeoutScreen(
            loading = state.isLoading,
            modifier = Modifier.fillMaxSize(),
            onRetryClick = viewModel::checkUpdate
        )
    }
}
