/*
 * Shows a dialog whose Compose content is drawn from the state of a Koin-provided view model,
 * wrapped in a surface with rounded corners. Close, more-info and config-fetch actions are passed
 * directly to view model methods. The view model replies through events that are observed once the
 * view is created: one event pops the back stack and the other shows the error it carries.
 */
package cz.garrimex.envelope.user.panicbutton.zalnenia

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeDialog
import extensions.navigateBack
import extensions.observeEvents
import extensions.showError
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.dialogCornerRadius

class PanicButtonZalneNiaDialog : BaseComposeDialog() {

    private val viewModel by viewModel<PanicButtonZalneNiaViewModel>()

    @Composable
    override fun ComposeScreen() {
        val screenState by viewModel.state.collectAsStateWithLifecycle()
        // The surface wraps the whole screen, and its corner radius comes from the shared
        // dialogCornerRadius value.
        Surface(
            modifier = Modifier.h(),
            shape = RoundedCornerShape(dialogCornerRadius),
            color = MaterialTheme.colors.n(),
        ) {
            PanicButtonZalneNiaScreen(
                state = screenState,
                onCloseClicked = viewModel::onCloseClicked,
                onMoreInfoClicked = viewModel::onMoreInfoClicked,
                fetchScreenConfig = viewModel::fetchScreenConfig,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation and error display run here in the event callback rather than during
        // composition.
        observeEvents(viewModel.events) { event ->
            when (event) {
                is PanicButtonZalneNiaEvent.NavigateBack -> findNavController().navigateBack()
                is PanicButtonZalneNiaEvent.ShowError -> showError(event.error)
            }
        }
    }
}
