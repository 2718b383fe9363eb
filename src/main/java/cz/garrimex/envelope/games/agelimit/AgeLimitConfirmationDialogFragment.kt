/*
 * Presents an age-limit confirmation dialog drawn in Compose and forwards its confirm and dismiss
 * taps to the view model. The view model answers through its state stream. A Dismiss event closes
 * the dialog. A Navigate event moves on to the next destination and carries the target received
 * through the navigation arguments. Events are handled only after onViewCreated has set up the
 * observer.
 */
package cz.garrimex.envelope.games.agelimit

import agelimitui.AgeLimitConfirmationArgs
import agelimitui.AgeLimitConfirmationContent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dialog.BaseComposeDialog
import extensions.navigateSafe
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.DialogCornerRadius

class AgeLimitConfirmationDialogFragment : BaseComposeDialog() {

    private val viewModel: AgeLimitConfirmationVM by viewModel()
    /**
     * Supplies the target that is forwarded when the Navigate event arrives.
     */
    private val args by navArgs<AgeLimitConfirmationArgs>()

    @Composable
    override fun ComposeScreen() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(DialogCornerRadius),
            color = MaterialTheme.colors.surface,
        ) {
            AgeLimitConfirmationContent(
                onConfirm = viewModel::onConfirmClicked,
                onDismiss = viewModel::onDismissClicked,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and taps outside the dialog cannot close it, so it leaves only through a
        // view-model event.
        isCancelable = false

        observe(viewModel.state) {
            when (it) {
                AgeLimitConfirmationEvent.Dismiss -> dismiss()
                AgeLimitConfirmationEvent.Navigate -> {
                    findNavController().navigateSafe(
                        AgeLimitConfirmationDialogFragmentDirections.actionToNext(args.target)
                    )
                }
            }
        }
    }
}
