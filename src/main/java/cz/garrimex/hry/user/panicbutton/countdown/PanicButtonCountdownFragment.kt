package cz.garrimex.hry.user.panicbutton.countdown

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import countdown.BaseComposeFragment
import panicbutton.countdown.PanicButtonCountdownViewModel
import countdown.showStateContainer
import extensions.ensureDestinationPopped
import extensions.observeEvent
import navigation.navigateSafe

/**
 * Fragment for the panic button countdown screen.
 */
class PanicButtonCountdownFragment : BaseComposeFragment() {

    private val viewModel by viewModels<PanicButtonCountdownViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses below STARTED, so a backgrounded screen stops collecting state.
        showStateContainer(
            viewModel.stateFlow.collectAsStateWithLifecycle().value,
            onDismiss = viewModel::onConfirmClicked,
            onLongerBreakClick = viewModel::onLongerBreakClicked,
            onScreenOpen = viewModel::fetchScreenConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are subscribed once the view is created; each handler below leads away from this
        // screen.
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.dismissEvent) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.exclusionEvent) {
            // The event's payload becomes the argument of the long-exclusion action.
            val action = CountdownActions.actionToLongExclusion(it)
            findNavController().navigateSafe(action)
        }
        observeEvent(viewModel.moreThanMonthEvent) {
            // The more-than-month event routes to permanent exclusion and carries no payload.
            val action = CountdownActions.actionToPermanentExclusion()
            findNavController().navigateSafe(action)
        }
    }
}
