/*
 * Navigates to the error report dialog each time the reporter's events emit, passing the emitted
 * reason along.
 */
package reports

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.base2.ActionDirections
import core.extensions.observeEvent
import extensions.navigateSafely

fun Fragment.showErrorDialog(viewModel: ErrorReporter) {
    observeEvent(viewModel.events) {
        findNavController().navigateSafely(ActionDirections.toErrorReportDialog(it))
    }
}
