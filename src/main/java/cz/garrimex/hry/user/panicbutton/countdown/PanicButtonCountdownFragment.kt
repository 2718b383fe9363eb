/*
 * Draws the panic button countdown UI from the view model's state flow and turns the view model's
 * one-shot events into navigation. Compose clicks call view model methods, and the view model
 * later emits dismiss, exclusion or more-than-month events. observeEvents maps the dismiss event
 * to popping this destination and the other two to navigation actions.
 */
package cz.garrimex.hry.user.panicbutton.countdown

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import extensions.navigateSafely
import panicbutton.countdown.PanicButtonCountdownViewModel
import panicbutton.countdown.StateContainer
import panicbutton.shared.PanicButtonBaseFragment

/**
 * Fragment for the panic button countdown screen.
 */
class PanicButtonCountdownFragment : PanicButtonBaseFragment() {

    private val viewModel by viewModels<PanicButtonCountdownViewModel>()

    @Composable
    override fun ComposeScreen() {
        // State is collected only while the lifecycle is at least STARTED, so the screen
        // recomposes with each new state; onRetry fetches the screen configuration again.
        viewModel.stateFlow.collectAsStateWithLifecycle().value.StateContainer(
            onOkClick = viewModel::dismiss,
            onNextClick = viewModel::onLongerBreakClicked,
            onRetry = viewModel::fetchScreenConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.dismissEvent) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.exclusionEvent) {
            // The exclusion event's payload is passed into the long-exclusion action, whereas the
            // more-than-month action below takes no argument.
            val action = CountdownActions.actionToLongExclusion(it)
            findNavController().navigateSafely(action)
        }
        observeEvent(viewModel.moreThanMonthEvent) {
            val action = CountdownActions.actionToPermanentExclusion()
            findNavController().navigateSafely(action)
        }
    }
}
