/*
 * Shows the notifications onboarding layout and reacts to the view model's events. Skip and
 * dismiss pop the back stack, and errors show a generic snackbar. A granted consent both notifies
 * the parent fragment and pops the back stack.
 */
package cz.garrimex.hry.notificationsonboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.databinding.OnboardingNotificationsBinding
import core.extensions.observeEvent
import core.extensions.showErrorSnackbarRes
import cz.garrimex.hry.R

/**
 * Fragment for notifications onboarding.
 */
class NotificationsOnboardingFragment : BaseNotificationsOnboardingFragment<OnboardingNotificationsBinding, NotificationsOnboardingViewModel>(
    R.layout.fragment_notifications_onboarding,
    NotificationsOnboardingViewModel::class
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().popBackStack()
        }
        observeEvent(viewModel.errorEvent) {
            showErrorSnackbarRes(R.string.genericErrorText)
        }
        observeEvent(viewModel.grantedEvent) {
            // The parent is told through a fragment result keyed
            // REQUEST_PUSH_NOTIFICATION_PERMISSIONS with an empty bundle. If there is no parent
            // fragment, no result is sent, but the screen still closes.
            parentFragment?.setFragmentResult("REQUEST_PUSH_NOTIFICATION_PERMISSIONS", bundleOf())
            findNavController().popBackStack()
        }
    }
}
