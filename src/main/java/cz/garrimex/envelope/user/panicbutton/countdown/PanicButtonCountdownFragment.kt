/*
 * Hosts the countdown screen. It reads the countdown use case from the navigation arguments, hands
 * it to the Koin-built view model, and draws CountdownScreen from that view model's status. Button
 * clicks and the config fetch go straight to view model methods. The view model answers with
 * navigation events, which this fragment turns into a move to the OTP screen, to home, or back.
 */
package cz.garrimex.envelope.user.panicbutton.countdown

import navargs.CountdownArgs
import extensions.navigateSafely
import extensions.navigateUpSafely
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import ui.BaseComposeFragment

class PanicButtonCountdownFragment : BaseComposeFragment() {

    private val navArgs by navArgs<CountdownArgs>()
    /**
     * Koin passes the use case as a creation parameter. The lambda reads navArgs only when the
     * view model is first built, so the arguments must be present by then.
     */
    private val viewModel: PanicButtonCountdownViewModel by viewModel {
        parametersOf(navArgs.countdownUseCase)
    }

    private fun observeNavigation() {
        observe(viewModel.getNavigation(), ::handleNavigation)
    }

    private fun handleNavigation(event: CountdownNavigation) {
        when (event) {
            is CountdownNavigation.Confirm -> {
                val direction =
                    PanicButtonCountdownFragmentDirections
                        .actionPanicButtonCountdownFragmentToPanicButtonOtpFragment(
                            methods = event.methods
                        )
                findNavController().navigateSafely(direction)
            }
            is CountdownNavigation.Done -> {
                val direction =
                    PanicButtonCountdownFragmentDirections
                        .actionPanicButtonCountdownFragmentToHomeFragment()
                findNavController().navigateSafely(direction)
            }
            is CountdownNavigation.Back -> {
                findNavController().navigateUpSafely()
            }
        }
    }

    @Composable
    override fun composeScreen() {
        // No initial value is given, so status() must be a StateFlow. Collection pauses while the
        // lifecycle is below STARTED.
        val state = viewModel.status().collectAsStateWithLifecycle().value
        CountdownScreen(
            state = state,
            onConfirmClick = viewModel::onConfirmClicked,
            onLongerBreakClick = viewModel::onLongerBreakClicked,
            fetchScreenConfig = viewModel::fetchScreenConfig,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavigation()
    }
}
