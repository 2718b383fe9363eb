package cz.garrimex.hry.notificationsonboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.databinding.OnboardingNotificationsBinding
import extensions.observeEvent
import extensions.showErrorSnackbarRes
import app.base2.ResourceIds2
import app.base2.StringIds

/**
 * Fragment for notifications onboarding.
 */
class NotificationsOnboardingFragment : BaseNotificationsOnboardingFragment<OnboardingNotificationsBinding, NotificationsOnboardingViewModel>(
    StringIds.notificationsOnboardingLayout,
    NotificationsOnboardingViewModel::class
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().d0()
        }
        observeEvent(viewModel.errorEvent) {
            // The throwable in the event is ignored; every error shows the same message.
            showErrorSnackbarRes(ResourceIds2.errorMessage)
        }
        observeEvent(viewModel.grantedEvent) {
            // Posts an empty bundle before leaving. With no parent fragment nothing is posted, but
            // the screen still navigates.
            parentFragment?.setFragmentResult("REQUEST_PUSH_NOTIFICATION_PERMISSIONS", bundleOf())
            findNavController().d0()
        }
    }
}
