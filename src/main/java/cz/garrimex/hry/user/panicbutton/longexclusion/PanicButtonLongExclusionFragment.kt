/*
 * Hosts the long-exclusion Compose screen in a fragment, wiring the UI callbacks to the view model
 * and turning the view model's one-off events into navigation or an error snackbar. ComposeScreen
 * collects state and passes view-model method references down to LongExclusionScreen.
 * onViewCreated starts event observation once the view exists. Each navigation event builds its
 * destination through LongExclusionActions and navigates with navigateSafely.
 */
package cz.garrimex.hry.user.panicbutton.longexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.R
import extensions.navigateSafely
import panicbutton.LongExclusionScreen
import panicbutton.PanicButtonLongExclusionViewModel
import panicbutton.shared.PanicButtonBaseFragment

class PanicButtonLongExclusionFragment : PanicButtonBaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    private val viewModel: PanicButtonLongExclusionViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen stops taking updates when hidden.
        val state by viewModel.state.collectAsStateWithLifecycle()
        LongExclusionScreen(
            state = state,
            onElroRoClicked = viewModel::onElroRoClicked,
            onLongerBreakClicked = viewModel::onLongerBreakClicked,
            fetchScreenConfig = viewModel::fetchScreenConfig,
            onPeriodSelected = viewModel::onPeriodSelected,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.apply {
            observeEvent(otpEvents()) {
                findNavController().navigateSafely(
                    LongExclusionActions.actionToOtp(it),
                )
            }
            observeEvent(longExclusionEvents()) {
                findNavController().navigateSafely(
                    LongExclusionActions.actionToLongExclusion(it),
                )
            }
            // The permanent-exclusion and countdown handlers ignore their event payloads, because
            // those destinations take no arguments.
            observeEvent(permanentExclusionEvents()) {
                findNavController().navigateSafely(
                    LongExclusionActions.actionToPermanentExclusion(),
                )
            }
            observeEvent(errorEvents()) {
                showErrorSnackbarRes(R.string.base_general_error_description)
            }
            observeEvent(countdownEvents()) {
                findNavController().navigateSafely(
                    LongExclusionActions.actionToCountdown(),
                )
            }
        }
    }
}
