/*
 * Shows the error report dialog, passes its navigation argument to ErrorReportViewModel and turns
 * the view model's one-shot close and retry events into navigation.
 */
package cz.garrimex.hry.information.report.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.ActionDirections
import cz.garrimex.hry.R
import app.databinding.ReportDialogBindingBase
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import extensions.navigateSafely

class ErrorReportDialogFragment :
    HiltErrorReportDialogFragment<ReportDialogBindingBase, ErrorReportViewModel>(
        R.layout.dialog_error_report, ErrorReportViewModel::class,
    ) {

    private val args: ErrorReportDialogFragmentArgs by navArgs()

    private fun observeActions() {
        observeEvent(viewModel.closeEvent) { findNavController().ensureDestinationPopped() }
        observeEvent(viewModel.retryEvent) {
            // Pops this dialog before navigating, so the reports screen is not opened on top of
            // it.
            findNavController().ensureDestinationPopped()
            findNavController().navigateSafely(ActionDirections.toReports())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reason must be set before any send, because the view model keeps it in a lateinit
        // field.
        viewModel.setReason(args.reason)
        observeActions()
    }
}
