/*
 * Screen with its own theme that only forwards its view model's routing decision. A deposit
 * session goes to the deposit redirection dialog, and a restriction event opens the restriction
 * dialog. Any other widget goes straight to the widget screen with its player id and session
 * token.
 */
package cz.garrimex.hry.user.ui.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import extensions.navigateSafely as safeNavigate
import app.databinding.WidgetBaseBinding2
import core.extensions.observeEvent

class WidgetRedirectionFragment : HiltWidgetRedirectionFragment<WidgetBaseBinding2, WidgetRedirectionViewModel>(
    R.layout.fragment_widget_redirection,
    WidgetRedirectionViewModel::class,
) {
    override var themeResId: Int = R.style.redirectionTheme

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeRedirection()
    }

    private fun observeRedirection() {
        observeEvent(viewModel.sessionResult) { session ->
            findNavController().safeNavigate(
                WidgetDirections.actionToDepositRedirection(session.playerId, session.sessionToken),
            )
        }
        // The event carries no data; only its arrival matters.
        observeEvent(viewModel.restrictionEvent) {
            findNavController().safeNavigate(WidgetDirections.actionToRestrictionDialog())
        }
        observeEvent(viewModel.widgetPayload) {
            findNavController().safeNavigate(
                WidgetDirections.redirectToWidget(it.widget, it.playerId, it.sessionToken),
            )
        }
    }
}
