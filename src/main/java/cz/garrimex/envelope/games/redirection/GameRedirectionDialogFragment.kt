/*
 * Shows a compose redirection screen in a dialog while a view model decides where a game id should
 * lead, then navigates there. The view model gets the game id and a redirect flag. The flag is set
 * when the intent that opened this destination by deep link carries the game's own URL; otherwise
 * it comes from the isLiveGame argument. Each event the view model emits becomes one navigation.
 */
package cz.garrimex.envelope.games.redirection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import components.RedirectionScreen
import cz.garrimex.envelope.games.detail.model.GameDetailArgument
import deeplink.DeepLinks
import extensions.navigateTo
import extensions.observe
import navargs.GameRedirectionDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameRedirectionDialogFragment : BaseComposeDialog() {

    companion object {
        /**
         * Key under which the Navigation library stores the deep link intent in the destination's
         * arguments.
         */
        private const val DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent"
    }

    private val args: GameRedirectionDialogFragmentArgs by navArgs()

    /**
     * Built lazily, so shouldRedirect runs on first access from onViewCreated, when the nav
     * controller and back stack entry already exist.
     */
    private val redirectViewModel: RedirectViewModel by viewModel(parameters = {
        parametersOf(GameDetailArgument(args.gameId, shouldRedirect()))
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscribeObservers()
    }

    @Composable
    override fun ComposeScreen() {
        RedirectionScreen()
    }

    /**
     * If the stored intent, its data or the arguments are missing, deepLinkUri is null, never
     * equals the built URL, and the result falls back to args.isLiveGame.
     */
    private fun shouldRedirect(): Boolean {
        val deepLinkUri = findNavController().currentBackStackEntry?.arguments?.getParcelable<Intent>(DEEP_LINK_INTENT)
            ?.data
            ?.toString()

        return if (deepLinkUri == DeepLinks.buildUrl(args.gameId)) {
            true
        } else {
            args.isLiveGame
        }
    }

    private fun subscribeObservers() = observe(redirectViewModel.events, ::navigateFromEvent)

    /**
     * The when yields directions for either event type, and one navigateTo call then uses them.
     */
    private fun navigateFromEvent(event: RedirectEvent) {
        when (event) {
            is RedirectEvent.Game -> RedirectDirections.forGame(event.gameId)
            is RedirectEvent.Detail -> RedirectDirections.forDetail(event.gameId)
        }.let { findNavController().navigateTo(it) }
    }
}
