/*
 * Runs the panic-button OTP screen: it reads a navigation target from its arguments, passes it to
 * a Koin-provided view model, and draws the Compose screen from that view model's state. Screen
 * callbacks go straight to view model methods. One-off events from the view model are observed
 * once the view exists, and each becomes a snackbar, a move to the target, or a close action.
 */
package cz.garrimex.envelope.user.panicbutton.otp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import extensions.hideKeyboard
import extensions.navigateSafe
import extensions.observe
import extensions.showSnackbar
import navargs.PanicButtonOtpFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.R

internal class PanicButtonOtpFragment : BaseComposeFragment() {

    private val args: PanicButtonOtpFragmentArgs by navArgs()

    /**
     * The view model is built lazily with args.target as its parameter, so the navigation
     * arguments must already be present when viewModel is first read.
     */
    private val viewModel: PanicButtonOtpViewModel by viewModel { parametersOf(args.target) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) = observeEvents()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, so state changes recompose the
        // screen only while it is visible.
        val state by viewModel.state.collectAsStateWithLifecycle()

        PanicButtonOtpScreen(
            state = state,
            onRetryClick = viewModel::fetchScreenConfig,
            onResendClick = viewModel::resendOtp,
            onOtpValueChange = viewModel::onOtpValueChanged,
            onContinueClick = {
                hideKeyboard()
                viewModel.onContinueClick()
            },
        )
    }

    private fun observeEvents() {
        // This subscription is made in onViewCreated, so events are only handled once a view
        // exists.
        observe(viewModel.events) { handleEvent(it) }
    }

    private fun handleEvent(event: PanicButtonOtpEvent) {
        when (event) {
            is PanicButtonOtpEvent.ShowError -> showError(message = event.message)
            is PanicButtonOtpEvent.Navigate -> navigate(target = event.target)
            PanicButtonOtpEvent.Close -> close()
        }
    }

    /**
     * A null message falls back to the generic error text, so every ShowError event still shows a
     * snackbar.
     */
    private fun showError(message: String?) = when (message != null) {
        true -> showSnackbar(message = message)
        false -> showSnackbar(message = getString(R.string.error_generic))
    }

    private fun navigate(target: PanicButtonOtpNavTarget) =
        findNavController().navigateSafe(PanicButtonOtpDirections.actionToTarget(target = target))

    private fun close() =
        findNavController().navigateSafe(PanicButtonOtpDirections.actionToClose())
}
