/*
 * Hosts the long-exclusion screen by reading its navigation arguments, handing their payload to a
 * Koin-created view model and drawing the Compose screen from that view model's state flow. User
 * actions in the screen go straight to view model methods. The view model answers with one-off
 * events, which are collected once the view exists. Each event leads either to a generic error
 * toast or to one navigation action, and the two confirmation events pass their payload on to the
 * next destination.
 */
package cz.garrimex.envelope.user.panicbutton.longexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import cz.garrimex.envelope.user.panicbutton.countdown.CountdownUseCase
import extensions.navigateTo
import extensions.observeEvents
import extensions.showToast
import navigation.PanicButtonLongExclusionFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.R

class PanicButtonLongExclusionFragment : BaseComposeFragment() {
    /**
     * Navigation arguments are read lazily from the fragment's arguments; only their payload is
     * used, as the view model's parameter.
     */
    private val exclusionViewModel: PanicButtonLongExclusionFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily, so the arguments are first read when the view model is
     * first accessed.
     */
    private val viewModel by viewModel<PanicButtonLongExclusionViewModel> { parametersOf(exclusionViewModel.payload) }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and each new state value
        // recomposes the screen.
        val screenState by viewModel.state.collectAsStateWithLifecycle()
        PanicButtonLongExclusionScreen(
            state = screenState,
            onElroRoClicked = viewModel::onElroRoClicked,
            onLongerBreakClicked = viewModel::onLongerBreakClicked,
            fetchScreenConfig = viewModel::fetchScreenConfig,
            onPeriodSelected = viewModel::onPeriodSelected,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The countdown destination always gets the LONGER use case, and the Elro Ro destination
        // takes no arguments.
        observeEvents(viewModel.events) { event ->
            when (event) {
                is PanicButtonLongExclusionEvent.ShowError -> showToast(R.string.generic_error)
                is PanicButtonLongExclusionEvent.NavigateToTotalCountdown ->
                    findNavController().navigateTo(
                        PanicButtonLongExclusionFragmentDirections.actionPanicButtonTotalCountdownFragment(countdownUseCase = CountdownUseCase.LONGER),
                    )
                is PanicButtonLongExclusionEvent.ShowDialogToConfirmLongTermExclusion ->
                    findNavController().navigateTo(
                        PanicButtonLongExclusionFragmentDirections.actionPanicButtonLongOrDeposit2ndLevelExclusionFragment(payload = event.payload),
                    )
                is PanicButtonLongExclusionEvent.ShowDialogToConfirmDepositLimitRemoval ->
                    findNavController().navigateTo(
                        PanicButtonLongExclusionFragmentDirections.actionPanicButtonLongOrDepositExclusionFragment(payload = event.payload),
                    )
                is PanicButtonLongExclusionEvent.NavigateToElroRo ->
                    findNavController().navigateTo(
                        PanicButtonLongExclusionFragmentDirections.actionPanicButtonElroRoFragment(),
                    )
            }
        }
    }
}
