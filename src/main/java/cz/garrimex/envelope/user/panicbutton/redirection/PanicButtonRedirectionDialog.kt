/*
 * Hosts the panic-button redirection screen in a dialog and turns each event from the view model
 * into a navigation step. Third, Second and CountdownIntro each open another destination; Back
 * pops the back stack.
 */
package cz.garrimex.envelope.user.panicbutton.redirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import base.BaseComposeDialog
import cz.garrimex.envelope.user.panicbutton.countdown.CountdownUseCase
import extensions.navigateTo
import extensions.observe
import extensions.popBack
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.PanicButtonRedirectionScreen

/**
 * Dialog that navigates to the next panic button screen according to the view model's events.
 */
class PanicButtonRedirectionDialog : BaseComposeDialog() {

    /**
     * Koin resolves this lazily, on first access in onViewCreated.
     */
    private val viewModel: PanicButtonRedirectionViewModel by viewModel()

    @Composable
    override fun ComposeScreen() = PanicButtonRedirectionScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribing here, after the view exists, routes every emitted event through handleEvent.
        observe(viewModel.events, this::handleEvent)
    }

    private fun handleEvent(event: PanicButtonRedirectionEvent) {
        when (event) {
            PanicButtonRedirectionEvent.Third -> findNavController().navigateTo(PanicButtonRedirectionDirections.third())
            PanicButtonRedirectionEvent.Second -> findNavController().navigateTo(PanicButtonRedirectionDirections.second())
            // Only this branch passes an argument: the countdown destination receives
            // CountdownUseCase.INTRO.
            PanicButtonRedirectionEvent.CountdownIntro -> findNavController().navigateTo(
                PanicButtonRedirectionDirections.countdown(CountdownUseCase.INTRO)
            )

            PanicButtonRedirectionEvent.Back -> findNavController().popBack()
        }
    }

}
