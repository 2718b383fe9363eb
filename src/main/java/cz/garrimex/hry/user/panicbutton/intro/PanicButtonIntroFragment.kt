/*
 * Shows the panic-button intro screen in Compose and turns the view model's one-shot results into
 * navigation or an error message. The screen reads its state from the view model and sends user
 * actions back to it: a block click asks for an OTP, and a retry reloads the screen config. The
 * view model answers through three events: the OTP request result opens the OTP screen, the
 * validation result shows a generic error, and the submit result opens the countdown.
 */
package cz.garrimex.hry.user.panicbutton.intro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.panicbutton.intro.PanicButtonIntroViewModel
import app.panicbutton.intro.PanicButtonIntroComposables.renderStateContainer
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.R
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import extensions.navigateSafely
import panicbutton.shared.PanicButtonBaseFragment

class PanicButtonIntroFragment : PanicButtonBaseFragment() {

    private val viewModel: PanicButtonIntroViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // The state is collected only while the lifecycle is at least started, and each new value
        // recomposes the container.
        val state by viewModel.state.collectAsStateWithLifecycle()
        renderStateContainer(
            state = state,
            onBlockClick = viewModel::requestOtp,
            onRetry = viewModel::fetchScreenConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs for each new view, so the event observers are set up again whenever
        // the view is recreated.
        observeViewModel()
    }

    private fun observeViewModel() {
        // The emitted payload is passed on to the OTP screen
        observeEvent(viewModel.requestOtpResult) { payload: PanicButtonOtpPayload ->
            findNavController().navigateSafely(
                IntroActions.actionToOtp(payload)
            )
        }

        // The event's value is ignored, so every emission shows the same general error text.
        observeEvent(viewModel.validateOtpResult) { showErrorSnackbarRes(R.string.base_general_error_description) }

        observeEvent(viewModel.submitOtpResult) { findNavController().navigateSafely(IntroActions.actionToCountdown()) }
    }

}
