/*
 * Shows the push-notification onboarding as a frameless dialog whose Compose content passes every
 * button click to the view model. Outcomes come back as events: a permission result is handed to
 * the parent fragment before the dialog closes, a back event only closes it, and an error shows a
 * toast.
 */
package cz.garrimex.envelope.notificationsonboarding

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import base.BaseComposeDialog
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import ui.NotificationsOnboardingContent

class NotificationsOnboardingFragment :
    BaseComposeDialog() {

    private val viewModel: NotificationsOnboardingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so it belongs in onCreate rather
        // than in a later callback.
        setStyle(STYLE_NO_FRAME, designsystem.R.style.DialogTheme)
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?,
    ) {
        this.observe(viewModel.events) { event ->
            handleEvent(event)
        }
    }

    @Composable
    override fun ComposeScreen() {
        NotificationsOnboardingContent(
            onEnableClicked = viewModel::onEnableClicked,
            onCloseClicked = viewModel::onCloseClicked,
            onNotNowClicked = viewModel::onNotNowClicked,
        )
    }

    /**
     * Each event maps to exactly one reaction, and the when covers all three cases.
     */
    private fun handleEvent(event: NotificationsOnboardingEvent) {
        when (event) {
            NotificationsOnboardingEvent.PermissionsResult -> {
                // The empty bundle carries no data, so the request key alone tells the parent the
                // flow finished. With no parent fragment the result is skipped but the dialog
                // still closes.
                parentFragment?.setFragmentResult(
                    requestKey = "REQUEST_PUSH_NOTIFICATION_PERMISSIONS",
                    result = bundleOf(),
                )
                // The result is set first so that it is queued before navigation removes this
                // dialog.
                findNavController().navigateUp()
            }
            NotificationsOnboardingEvent.NavigateBack -> findNavController().navigateUp()
            NotificationsOnboardingEvent.ShowError ->
                Toast.makeText(requireContext(), R.string.notifications_error, Toast.LENGTH_SHORT).show()
        }
    }
}
