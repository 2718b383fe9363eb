/*
 * Routing dialog that shows only a progress indicator while its view model decides where to go.
 * Each of the view model's four event streams leads to one outcome: the intro, countdown or
 * permanently-excluded dialog, or popping this dialog on close. The handlers ignore the event
 * payloads, so which stream fires is the whole decision.
 */
package cz.garrimex.hry.user.panicbutton.redirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import extensions.navigateSafely
import panicbutton.redirection.PanicButtonRedirectionDirections
import panicbutton.redirection.PanicButtonRedirectionViewModel
import panicbutton.shared.PanicButtonBaseDialog
import panicbutton.shared.Progress

class PanicButtonRedirectionDialog : PanicButtonBaseDialog() {

  private val viewModel: PanicButtonRedirectionViewModel by viewModels()

  @Composable
  @Suppress("FunctionNaming")
  override fun ComposeScreen() {
    // Reads no view model state, because this dialog only waits for an event.
    Progress()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are registered after the base setup, once the view exists.
    observeNavigation()
  }

  private fun observeNavigation() {
    observeEvent(viewModel.introEvents) {
      findNavController().navigateSafely(PanicButtonRedirectionDirections.actionToPanicButtonIntro())
    }
    observeEvent(viewModel.countdownEvents) {
      findNavController().navigateSafely(PanicButtonRedirectionDirections.actionToPanicButtonCountdown())
    }
    observeEvent(viewModel.permanentlyExcludedEvents) {
      findNavController().navigateSafely(PanicButtonRedirectionDirections.actionToPanicButtonPermanentlyExcluded())
    }
    // Close pops this destination instead of navigating to another one.
    observeEvent(viewModel.closeEvents) {
      findNavController().ensureDestinationPopped()
    }
  }
}
