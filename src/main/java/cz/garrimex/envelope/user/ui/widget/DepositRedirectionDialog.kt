/*
 * Shows a deposit redirection dialog for the session passed in its navigation arguments. The view
 * model is built with a PlayerSession made from those arguments. Its events either show a message
 * and close the dialog, or navigate to a redirection destination with the URL and session data.
 */
package cz.garrimex.envelope.user.ui.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import cz.garrimex.envelope.user.ui.registration.PlayerSession
import extensions.close
import extensions.navigateSafely
import extensions.observe
import extensions.showMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import resources.R
import session.SessionViewModel

internal class DepositRedirectionDialog :
    BaseFragment<DepositRedirectionViewModel>(
        layoutId = R.layout.dialog_deposit_redirection,
        viewModelClass = DepositRedirectionViewModel::class,
    ) {

    /**
     * Read lazily from the navigation arguments, so it is first accessed when the view model
     * parameters are built.
     */
    private val session: SessionViewModel by navArgs()

    /**
     * Overrides the base class's view model so that Koin can create it with the session parameters
     * from createSessionParameters.
     */
    override val viewModel: DepositRedirectionViewModel by viewModel(
        parameters = ::createSessionParameters,
    )

    private fun createSessionParameters(): ParametersHolder =
        parametersOf(PlayerSession(session.playerId, session.sessionToken))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
    }

    private fun observeState() =
        observe(viewModel.events(), ::handleEvent)

    private fun handleEvent(event: DepositRedirectionEvent) =
        when (event) {
            is DepositRedirectionEvent.ShowMessage -> run {
                // The message is shown first and the dialog is then closed, so a message event
                // always ends this dialog.
                showMessage(event.message)
                findNavController().close()
            }

            is DepositRedirectionEvent.Redirect -> event.params.run {
                // The url, sessionId and returnUrl from the event's params are passed unchanged to
                // the redirection destination.
                findNavController().navigateSafely(
                    DepositRedirectionDialogDirections.toRedirection(url, sessionId, returnUrl),
                )
            }
        }

}
