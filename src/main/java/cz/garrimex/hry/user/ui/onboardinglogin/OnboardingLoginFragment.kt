/*
 * Hosts the onboarding login screen. The Compose content is drawn from the view model's state
 * flow, and its user actions go straight to view-model handlers. One-off view-model events are
 * observed once the view is created, and each one either pops the back stack, shows a fixed
 * message or opens PIN selection in the onboarding flow.
 */
package cz.garrimex.hry.user.ui.onboardinglogin

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.onboarding.OnboardingLoginContent
import app.onboarding.OnboardingLoginViewModel
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.user.model.PinFlowType
import extensions.navigateSafely

class OnboardingLoginFragment : HiltOnboardingLoginFragment() {
    private val viewModel: OnboardingLoginViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
    }

    private fun observeEvents() {
        // A restart first tries to drop the onboarding screen together with everything above it;
        // popBackStack returns false when that destination is absent, and that result selects the
        // fallback.
        observeEvent(viewModel.restartEvent()) {
            val didPop =
                findNavController().popBackStack(R.id.onboardingScreenFragment, inclusive = true)
            // fall back to the activation screen when the onboarding screen is not on the back stack
            if (!didPop) {
                findNavController().popBackStack(R.id.onboardingActivationFragment, inclusive = false)
            }
        }
        // Each remaining-attempts event shows the same fixed message, and the event's payload is
        // not read.
        observeEvent(viewModel.remainingAttempts()) {
            (activity as? MainActivity)?.showMessageRes(R.string.onboarding_login_message)
        }
        observeEvent(viewModel.navigateToChoosePin()) {
            findNavController().navigateSafely(
                OnboardingLoginFragmentDirections.actionToChoosePin(
                    PinFlowType.ONBOARDING,
                    ""
                )
            )
        }
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle stops collecting while the fragment is below STARTED and
        // recomposes on each new state.
        val state by viewModel.state().collectAsStateWithLifecycle()

        OnboardingLoginContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onArrow = viewModel::onBackButtonPressed,
            onClose = viewModel::onNextButtonClicked,
            onSecondaryClick = viewModel::onCancelButtonClicked,
        )
    }
}
