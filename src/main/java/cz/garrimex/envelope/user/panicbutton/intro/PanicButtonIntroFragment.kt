/*
 * Hosts the panic button intro screen and turns the view model's events into navigation or a
 * message. The screen's status comes from the view model, and the confirm, checkbox and config
 * callbacks go straight to view model methods. On the countdown route the countdown always starts
 * in its DEFAULT use case, and the OTP route always carries the Default payload.
 */
package cz.garrimex.envelope.user.panicbutton.intro

import intro.IntroEvent
import intro.PanicButtonIntroScreen
import intro.PanicButtonIntroViewModel
import cz.garrimex.envelope.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.envelope.user.panicbutton.otp.PanicButtonOtpPayload
import extensions.navigateSafely
import extensions.observe
import extensions.showMessage
import res.MessageKeys
import ui.BaseComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View

class PanicButtonIntroFragment : BaseComposeFragment() {

    private val viewModel: PanicButtonIntroViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(viewModel.getEvent()) { event ->
            when (event) {
                is IntroEvent.NavigateToCountdown -> {
                    // From this screen the countdown is always opened with DEFAULT, never with
                    // INTRO or LONGER.
                    val direction =
                        PanicButtonIntroFragmentDirections
                            .actionPanicButtonIntroFragmentToPanicButtonCountdownFragment(
                                countdownUseCase = CountdownUseCase.DEFAULT
                            )
                    findNavController().navigateSafely(direction)
                }
                is IntroEvent.NavigateToOtp -> {
                    // The OTP screen is reached with the Default payload rather than with a list
                    // of methods.
                    val direction = PanicButtonIntroFragmentDirections
                        .actionPanicButtonIntroFragmentToPanicButtonOtpFragment(
                            payload = PanicButtonOtpPayload.Default
                        )
                    findNavController().navigateSafely(direction)
                }
                is IntroEvent.ShowMessage -> {
                    // Every ShowMessage event shows the same fixed message key.
                    showMessage(MessageKeys.BQS_500)
                }
            }
        }
    }
    @Composable
    override fun composeScreen() {
        // No initial value is given, so getStatus() must expose a StateFlow. Collection pauses
        // while the lifecycle is below STARTED.
        val state = viewModel.getStatus().collectAsStateWithLifecycle().value
        PanicButtonIntroScreen(
            status = state,
            onConfirmClicked = viewModel::onNavigateToOtpClicked,
            fetchScreenConfig = viewModel::fetchScreenConfig,
            onCheckedChangeClicked = viewModel::onCheckedChangeClicked,
        )
    }

}
