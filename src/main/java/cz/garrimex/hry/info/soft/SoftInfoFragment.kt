/*
 * Shows a bottom sheet that the user cannot dismiss, renders the view model's current message in
 * Compose and passes the confirm click to the view model. The sheet closes only when the view
 * model's action event arrives, which pops its navigation destination. Close events are observed
 * from onViewCreated, once the view exists.
 */
package cz.garrimex.hry.info.soft

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import cz.garrimex.hry.info.response.SoftInfoMessage
import softinfo.ComposeBottomSheetFragment
import softinfo.SoftInfoContent
import softinfo.SoftInfoViewModel

internal class SoftInfoFragment : ComposeBottomSheetFragment() {

    private val viewModel: SoftInfoViewModel by viewModels()

    private fun observeCloseEvents() {
        observeEvent(viewModel.actionEvent) {
            findNavController().ensureDestinationPopped()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collection runs only while the lifecycle is at least STARTED, and each new message
        // recomposes the content.
        val message: SoftInfoMessage by viewModel.messageFlow.collectAsStateWithLifecycle()
        SoftInfoContent(
            message = message,
            modifier = Modifier.fillMaxWidth(),
            onClick = viewModel::onConfirm
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog, so the action event is the
        // only close path here.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is then forced fully open rather than left at its collapsed peek height.
        observeCloseEvents()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
