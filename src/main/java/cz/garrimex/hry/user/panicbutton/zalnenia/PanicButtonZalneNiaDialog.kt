/*
 * Shows a panic-button info dialog whose Compose content follows the view model's state, inside a
 * rounded surface. Clicks are passed to the view model and never handled here directly. The view
 * model replies with two one-shot events: a close request, which pops this dialog's navigation
 * destination, and a link, which is opened outside the app. The dialog therefore stays open until
 * the view model emits closeRequested.
 */
package cz.garrimex.hry.user.panicbutton.zalnenia

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.panicbutton.zalnenia.PanicButtonZalneNiaViewModel
import app.theme.dialogCornerRadius
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import extensions.ExternalOpener
import panicbutton.shared.PanicButtonBaseDialog
import zalnenia.StateContainer

class PanicButtonZalneNiaDialog : PanicButtonBaseDialog() {

    private val viewModel: PanicButtonZalneNiaViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // The state is collected in a lifecycle-aware way, and each new value recomposes the state
        // container.
        val state by viewModel.state.collectAsStateWithLifecycle()
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(dialogCornerRadius),
            color = MaterialTheme.colors.surface
        ) {
            // The close icon and the OK button both leave the dialog through the closeRequested
            // event; the info button asks for the "more info" link.
            StateContainer(
                state = state,
                onOkClick = viewModel::onCloseClicked,
                onInfoClick = viewModel::onInfoClicked,
                onErrorClick = viewModel::fetchScreenConfig
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.closeRequested) {
            // The close goes through the navigation controller, so the dialog is dismissed by
            // popping its destination.
            findNavController().ensureDestinationPopped()
        }

        observeEvent(viewModel.link) {
            // requireActivity throws if the dialog is no longer attached, and the URL from the
            // event is passed on unchanged.
            ExternalOpener.openUrl(requireActivity(), it)
        }
    }

}
