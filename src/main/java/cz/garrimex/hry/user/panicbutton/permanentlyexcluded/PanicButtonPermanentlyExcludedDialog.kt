/*
 * Shows the permanently-excluded panic-button screen inside a rounded surface, redrawing it from
 * the view model's screen state. Close and retry taps go straight to the view model. The dialog
 * removes itself only when the view model emits on its event stream, so closing always goes
 * through the view model.
 */
package cz.garrimex.hry.user.panicbutton.permanentlyexcluded

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import app.theme.dialogCornerRadius
import panicbutton.permanentlyexcluded.PanicButtonPermanentlyExcludedScreen
import panicbutton.permanentlyexcluded.PanicButtonPermanentlyExcludedViewModel
import panicbutton.shared.PanicButtonBaseDialog

internal class PanicButtonPermanentlyExcludedDialog : PanicButtonBaseDialog() {

  /**
   * Scoped to this fragment, so state survives configuration changes but not leaving this
   * destination.
   */
  private val viewModel by viewModels<PanicButtonPermanentlyExcludedViewModel>()

  @Suppress("FunctionNaming")
  @Composable
  override fun ComposeScreen() {
    // Collects only while the lifecycle is at least STARTED, and each new state triggers
    // recomposition.
    val state by viewModel.screenState.collectAsStateWithLifecycle()

    Surface(
      modifier = Modifier.fillMaxWidth(),
      shape = RoundedCornerShape(dialogCornerRadius),
      color = MaterialTheme.colors.surface
    ) {
      // Close only asks the view model to close; the dialog is popped later, in observeFinish,
      // once the event arrives.
      PanicButtonPermanentlyExcludedScreen(
        state = state,
        onCloseClick = viewModel::requestClose,
        onRetryClick = viewModel::fetchScreenConfig
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeFinish()
  }

  private fun observeFinish() {
    // Any emission pops the destination, and the event's value is not used.
    observeEvent(viewModel.events) {
      findNavController().ensureDestinationPopped()
    }
  }
}
