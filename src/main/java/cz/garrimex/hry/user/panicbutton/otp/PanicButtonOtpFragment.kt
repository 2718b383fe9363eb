/*
 * Shows the panic button one-time code screen in Compose and turns view model events into
 * navigation and error snackbars. The screen redraws from the view model's state flow and passes
 * code edits, resend, submit and error retry back to it. One-off events are observed once the view
 * exists.
 */
package cz.garrimex.hry.user.panicbutton.otp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import core.extensions.observeEvent
import core.extensions.showErrorSnackbar
import cz.garrimex.hry.R as appR
import extensions.navigateSafely
import panicbutton.shared.PanicButtonBaseFragment

class PanicButtonOtpFragment : PanicButtonBaseFragment() {

    private val viewModel by viewModels<PanicButtonOtpViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Collection stops while the lifecycle is below started, so a hidden screen does not
        // consume state updates.
        val state by viewModel.state.collectAsStateWithLifecycle()

        StateContainer(
            state = state,
            onOtpChange = viewModel::onOtpChanged,
            onResendClick = viewModel::start,
            onSubmitClick = viewModel::onOtpConfirmed,
            onError = viewModel::fetchScreenConfig,
        )
    }

    private fun observeEvents() {
        // Falls back to a generic error text when the view model provides no message
        observeEvent(viewModel.errorMessage) { showErrorSnackbar(it ?: getString(appR.string.base_general_error_description)) }

        observeEvent(viewModel.nextEvent) { findNavController().navigateSafely(PanicButtonOtpFragmentDirections.actionToCountdown()) }

        observeEvent(viewModel.permanentEvent) { findNavController().navigateSafely(PanicButtonOtpFragmentDirections.actionToPermanentlyExcluded()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }
}
