/*
 * Shows a Compose redirect screen as a dialog and turns each navigation event from its view model
 * into a move to another destination. The view model is built from the widget type and player
 * session in the navigation arguments. handleEvent maps each RedirectEvent to generated
 * directions, while Back pops the stack instead.
 */
package cz.garrimex.envelope.user.ui.widget

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import components.RedirectScreen
import cz.garrimex.envelope.user.ui.registration.PlayerSession
import extensions.navigate
import extensions.navigateUp
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import widgets.RedirectArgs

class WidgetRedirectionFragment : BaseComposeDialog() {

    private val args: RedirectArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
    }

    private val viewModel: RedirectViewModel by viewModel { buildParameters() }

    @Composable
    override fun ComposeScreen() {
        RedirectScreen()
    }

    private fun observeViewModel() {
        observe(viewModel.navigation, ::handleEvent)
    }

    private fun handleEvent(event: RedirectEvent) {
        // For example, a Session event carries the player id and token to the entry destination,
        // and a Payment event passes id, amount and currency; Back returns early, so navigate is
        // not called.
        val directions = when (event) {
            is RedirectEvent.Default ->
                WidgetRedirectionFragmentDirections.actionRedirectionToStart()
            is RedirectEvent.Session ->
                WidgetRedirectionFragmentDirections.actionRedirectionToEntry(
                    playerId = event.session.playerId,
                    sessionToken = event.session.sessionToken,
                )
            is RedirectEvent.Payment ->
                WidgetRedirectionFragmentDirections.actionRedirectionToPayment(
                    paymentId = event.params.paymentId,
                    amount = event.params.amount,
                    currency = event.params.currency,
                )
            is RedirectEvent.Help ->
                WidgetRedirectionFragmentDirections.actionRedirectionToHelp()
            is RedirectEvent.Back -> {
                navigateUp(findNavController())
                return
            }
        }
        navigate(findNavController(), directions)
    }

    /**
     * Unlike WidgetFragment, the widget type is passed as it stands in the arguments, without
     * resolveWidgetType.
     */
    private fun buildParameters(): ParametersHolder =
        parametersOf(
            args.widgetType,
            PlayerSession(playerId = args.playerId, sessionToken = args.sessionToken),
        )
}
