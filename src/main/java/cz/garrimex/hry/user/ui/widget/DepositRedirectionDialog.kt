/*
 * Dialog that acts on one of two outcomes from its view model for a deposit. Either an external
 * payment link is opened and the dialog removes itself, or the flow moves on to the widget screen
 * with the widget name, player id and session token.
 */
package cz.garrimex.hry.user.ui.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import extensions.ExternalOpener.openUri as openPaymentUri
import extensions.navigateSafely as safeNavigate
import app.databinding.WidgetBaseBinding
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent

class DepositRedirectionDialog : HiltDepositRedirectionFragment<WidgetBaseBinding, WidgetViewModel>(
    R.layout.dialog_deposit_redirection,
    WidgetViewModel::class,
) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeResults()
    }

    private fun observeResults() {
        observeEvent(viewModel.uriLiveData) { uri ->
            openPaymentUri(requireActivity(), uri)
            // The dialog is popped after the link is launched, so coming back to the app does not
            // land on it again.
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.depositLiveData) { payload ->
            findNavController().safeNavigate(
                WidgetDirections.redirectToWidget(payload.widget, payload.playerId, payload.sessionToken),
            )
        }
    }
}
