/*
 * Shows a dialog that waits for one redirection decision from RedirectionViewModel and then
 * leaves, either to an age-limit screen or straight to the game. The id from the navigation
 * arguments picks the kind of destination: negative ids go to split-screen destinations and other
 * ids to the regular game detail. The fragment only navigates and draws no content of its own.
 */
package cz.garrimex.hry.games.redirection

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.hry.R
import cz.garrimex.hry.games.agelimit.GameAgeLimitArgument
import cz.garrimex.hry.games.agelimit.SplitScreenAgeLimitArgument
import cz.garrimex.hry.games.detail.model.GameDetailArgument
import app.databinding.GameRedirectBaseBinding
import core.extensions.observeEvent
import extensions.navigateSafely

class GameRedirectionDialogFragment :
    BaseGameRedirectionDialogFragment<GameRedirectBaseBinding, RedirectionViewModel>(
        R.layout.dialog_game_redirection,
        RedirectionViewModel::class
    ) {

    override var themeResId: Int = R.style.RedirectionDialogFragmentStyle
    /**
     * Read on each navigation; both navigate methods branch on its sign in the same way.
     */
    private val args: GameRedirectionDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRedirectionState()
    }

    private fun observeRedirectionState() {
        // The Boolean is true only when the age limit must be shown first; false goes straight to
        // the game.
        observeEvent(viewModel.redirectionState) { showAgeLimit ->
            when (showAgeLimit) {
                true -> navigateToAgeLimit()
                false -> navigateToGameDetail()
            }
        }
    }

    // Negative ids belong to split-screen games.
    private fun navigateToGameDetail() {
        // For example, id -12 gives actionToSplitScreen(-12), while 0 and 7 count as regular games
        // and go to game detail.
        val directions = if (args.id < 0) {
            GameRedirectionDirections.actionToSplitScreen(args.id)
        } else {
            GameRedirectionDirections.actionToGameDetail(GameDetailArgument(args.id))
        }
        findNavController().navigateSafely(directions)
    }

    private fun navigateToAgeLimit() {
        // The same sign rule picks the argument type, but both types travel through the one
        // actionToGameAgeLimit action; e.g. -5 gives SplitScreenAgeLimitArgument(-5).
        val argument = if (args.id < 0) {
            SplitScreenAgeLimitArgument(args.id)
        } else {
            GameAgeLimitArgument(args.id)
        }
        GameRedirectionDirections.actionToGameAgeLimit(
            argument
        ).also { findNavController().navigateSafely(it) }
    }
}
