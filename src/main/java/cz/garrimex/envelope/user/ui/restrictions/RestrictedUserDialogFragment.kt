/*
 * Shows the restricted-user dialog and handles one-off view model events: a message event displays
 * the message, and a close event closes the dialog through the navigation controller.
 */
package cz.garrimex.envelope.user.ui.restrictions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import extensions.close
import extensions.observe
import extensions.showMessage
import resources.R

internal class RestrictedUserDialogFragment :
    BaseFragment<RestrictedUserViewModel>(
        layoutId = R.layout.dialog_restricted_user,
        viewModelClass = RestrictedUserViewModel::class,
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation starts once the view exists, and every event is routed to handleEvent.
        observe(viewModel.events(), ::handleEvent)
    }

    private fun handleEvent(event: RestrictedUserEvent) = when (event) {
        is RestrictedUserEvent.ShowMessage -> showMessage(event.message)
        is RestrictedUserEvent.Close -> findNavController().close()
    }
}
