/*
 * Hosts a Compose screen whose state comes from the view model and whose user actions go straight
 * back to it through method references. The view model answers with one-off events, which
 * onViewCreated collects and turns into navigation. State therefore flows down into
 * PermanentExclusionScreen, clicks flow up into the view model, and navigation flows out through
 * events.
 */
package cz.garrimex.envelope.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import common.collectEvents
import common.navigateBack
import common.navigateDirections
import common.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.UserAccountNavGraphDestinations

class PanicButtonPermanentExclusionFragment : BaseComposeFragment() {

    /**
     * The Koin viewModel delegate resolves the view model lazily on first access and scopes it to
     * this fragment, so it outlives recompositions and configuration changes.
     */
    private val viewModel by viewModel<PanicButtonPermanentExclusionViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and each newly emitted state
        // recomposes the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()
        PermanentExclusionScreen(
            state = state,
            onPanicPermanentClick = viewModel::onPermanentExclusionClicked,
            onInfoClick = viewModel::onAcceptTermsEndConditionsClicked,
            onCloseClick = viewModel::onNavigateBackClicked,
            onReload = viewModel::fetchScreenConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each event maps to exactly one navigation call; only NavigateToDirectionsWithArg carries
        // data, its user, which selects the directions, while NavigateToDirections always uses the
        // default ones.
        collectEvents(viewModel.events) { event ->
            when (event) {
                is PanicButtonPermanentExclusionEvent.NavigateToInfo -> navigateTo(UserAccountNavGraphDestinations.FRAGMENT_PANIC_BUTTON_INFO)
                is PanicButtonPermanentExclusionEvent.NavigateBack -> findNavController().navigateBack()
                is PanicButtonPermanentExclusionEvent.NavigateToDirections -> findNavController().navigateDirections(PanicButtonNavDirections.defaultDirections())
                is PanicButtonPermanentExclusionEvent.NavigateToDirectionsWithArg -> findNavController().navigateDirections(
                    PanicButtonNavDirections.directionsFor(event.user)
                )
            }
        }
    }
}
