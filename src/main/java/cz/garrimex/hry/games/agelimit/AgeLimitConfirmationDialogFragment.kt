/*
 * Shows the age-limit confirmation dialog and acts on its view model's one-shot events. Cancel
 * just dismisses the dialog. Confirm navigates onward, and the sealed navigation argument picks
 * the destination: game detail or split screen, each keyed by the same game id.
 */
package cz.garrimex.hry.games.agelimit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AgeLimitBaseBinding
import extensions.navigateSafely
import cz.garrimex.hry.R
import core.extensions.observeEvent
import cz.garrimex.hry.games.detail.model.GameDetailArgument

class AgeLimitConfirmationDialogFragment :
    HiltAgeLimitConfirmationDialogFragment<AgeLimitBaseBinding, AgeLimitConfirmationViewModel>(
        R.layout.dialog_age_confirmation,
        AgeLimitConfirmationViewModel::class
    ) {
    private val argsViewModel: AgeLimitConfirmationDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not cancelable, so a back press or an outside tap cannot skip the choice.
        isCancelable = false
        observeEvent(viewModel.dismissEvent) {
            dismiss()
        }
        observeEvent(viewModel.navigateEvent) {
            val action = argsViewModel.gameArg.let {
                // The `when` covers every subtype of the sealed argument, so adding a subtype
                // forces a new branch here.
                when (it) {
                    is GameAgeLimitArgument -> AgeLimitConfirmationDialogFragmentDirections.actionGameDetail(
                        GameDetailArgument(it.gameId)
                    )
                    is SplitScreenAgeLimitArgument -> AgeLimitConfirmationDialogFragmentDirections.actionSplitScreen(
                        it.gameId
                    )
                }
            }
            findNavController().navigateSafely(action)
        }
    }
}
