/*
 * Hosts the live dealer Compose screen in a fragment and turns each screen callback into a call on
 * this fragment's NavController. Destination ids, how-to-play types and URLs come up from the
 * screen as lambda arguments, so the screen itself holds no navigation reference.
 */
package cz.garrimex.envelope.livedealer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import cz.garrimex.livedealer.model.LiveDealerHowToPlayType
import dealer.LiveDealerScreen
import extensions.openUrl
import extensions.safeNavigate
import util.navigateSafely
import util.popBackStackSafely

class LiveDealerFragment : BaseComposeFragment() {

    @Composable
    override fun ComposeScreen() {
        // Going to start pops back to the graph's start destination but keeps it on the stack,
        // since inclusive is false.
        LiveDealerScreen(
            modifier = Modifier.fillMaxSize(),
            onNavigate = { id: Int -> findNavController().navigateSafely(id) },
            onNavigateBack = { id: Int -> findNavController().popBackStackSafely(id, true) },
            onNavigateToStart = {
                val mainNavController = findNavController()
                mainNavController.popBackStack(mainNavController.graph.startDestinationId, false)
            },
            onOpenHowToPlay = { type: LiveDealerHowToPlayType ->
                val direction = LiveDealerDirections.openHowToPlay(type)
                findNavController().safeNavigate(direction)
            },
            onOpenUrl = { url: String -> findNavController().openUrl(requireActivity(), url) }
        )
    }
}
