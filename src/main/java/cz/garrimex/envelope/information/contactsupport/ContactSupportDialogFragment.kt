/*
 * A dialog that shows the contact-support Compose screen inside a Surface. A contact click goes to
 * the view model. When the view model emits OpenContact, the dialog launches the contact target
 * through ContactLauncher and then navigates back to close itself.
 */
package cz.garrimex.envelope.information.contactsupport

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.K_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import base.BaseComposeDialog
import contact.ContactLauncher
import contactsupportscreen.ContactSupportScreen
import extensions.navigateBack
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.cornerRadius

class ContactSupportDialogFragment : BaseComposeDialog() {

    private val viewModel by viewModel<ContactSupportViewModel>()

    @Composable
    override fun ComposeScreen() {
        Surface(
            modifier = K_2.h(Modifier, 0.0f, 1, null),
            shape = J.h_2.c(cornerRadius),
            color = MaterialTheme.colors.n()
        ) { ContactSupportScreen(onContactClick = { viewModel.onContactClicked() }) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(viewModel.events) { event ->
            when (event) {
                is ContactSupportEvent.OpenContact -> {
                    // requireActivity throws if the fragment is not attached to an activity. The
                    // launch comes before navigateBack, so the dialog closes only after the target
                    // has been passed to ContactLauncher.
                    ContactLauncher.open(requireActivity(), event.target)
                    findNavController().navigateBack()
                }
            }
        }
    }
}
