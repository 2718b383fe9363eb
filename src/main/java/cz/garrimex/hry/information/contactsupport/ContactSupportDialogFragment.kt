/*
 * Contact support dialog that waits for the view model's result event, then starts a feedback
 * email from the host activity and leaves the dialog. The layout and view model class are passed
 * to the base class.
 */
package cz.garrimex.hry.information.contactsupport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import app.databinding.AbstractContactSupportBinding
import app.ui.FeedbackEmailSender
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import javax.inject.Inject

class ContactSupportDialogFragment :
    HiltContactSupportDialogFragment<AbstractContactSupportBinding, ContactSupportViewModel>(
        R.layout.dialog_contact_support,
        ContactSupportViewModel::class,
    ) {
    @Inject
    lateinit var supportEmailIntent: FeedbackEmailSender

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs when the view model sets result through postSuccess.
        observeEvent(viewModel.result) {
            supportEmailIntent.sendFeedbackEmail(requireActivity())
            findNavController().ensureDestinationPopped()
        }
    }
}
