/*
 * Shows the error reports screen in Compose, drawing the view model's state and passing send and
 * clear history clicks back to it. When the view model emits an event, the fragment opens the
 * error report dialog for a manual send. The view model is scoped to this fragment.
 */
package cz.garrimex.hry.information.report

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import extensions.navigateSafely
import core.extensions.observeEvent
import cz.garrimex.apilogs.api.model.Reason
import app.about.ComposeFragment
import app.base2.ActionDirections
import reports.ReportsViewModel
import reports.showContent

class ReportsFragment : ComposeFragment() {

    private val viewModel: ReportsViewModel by viewModels()

    private fun observeErrorReportEvents() {
        // Any event opens the dialog; its content is ignored and the reason is always MANUAL_SEND.
        observeEvent(viewModel.events) {
            findNavController().navigateSafely(ActionDirections.toErrorReportDialog(Reason.MANUAL_SEND))
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collects only while the lifecycle is at least started, and recomposes on each new state.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        state.showContent(
            modifier = Modifier.fillMaxWidth(),
            onSendClick = viewModel::onSendButtonClicked,
            onClearHistoryClick = viewModel::onClearHistoryButtonClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrorReportEvents()
    }
}
