/*
 * A screen that shows the permanent-exclusion state from its view model through Compose and
 * forwards every user action back to it. The view model replies with one-shot events, which this
 * fragment turns into navigation to the OTP step, going back, an error snackbar or the
 * permanently-excluded screen. Those event observers are bound in onViewCreated, after the base
 * view exists.
 */
package cz.garrimex.hry.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.panicbutton.permanentexclusion.PermanentExclusionViewModel
import app.panicbutton.permanentexclusion.StateContainer
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.R
import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload
import extensions.navigateSafely
import panicbutton.shared.PanicButtonBaseFragment

class PanicButtonPermanentExclusionFragment : PanicButtonBaseFragment() {

    /**
     * Scoped to this fragment, so the instance outlives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel: PermanentExclusionViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the container.
        val screenState by viewModel.screenState.collectAsStateWithLifecycle()
        StateContainer(
            state = screenState,
            onConfirm = { viewModel.onPermanentExclusionClicked() },
            onRowClick = { viewModel.onAcceptTermsEndConditionsClicked() },
            onCancel = { viewModel.onNavigateBackClicked() },
            onRetry = { viewModel.fetchScreenConfig() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
    }

    private fun bindObservers() {
        // The OTP payload built by the view model passes unchanged into the navigation action.
        observeEvent(viewModel.navigateToOtpEvent) { otpPayload: PanicButtonOtpPayload ->
            findNavController().navigateSafely(PermanentExclusionActions.actionToOtp(otpPayload))
        }

        observeEvent(viewModel.navigateBackEvent) {
            findNavController().ensureDestinationPopped()
        }

        observeEvent(viewModel.showErrorEvent) {
            // The generic error text is shown whatever triggered the event.
            showErrorSnackbarRes(R.string.base_general_error_description)
        }

        observeEvent(viewModel.navigateToLogoutPanicButtonEvent) {
            findNavController().navigateSafely(PermanentExclusionActions.actionToPermanentlyExcluded())
        }
    }
}
