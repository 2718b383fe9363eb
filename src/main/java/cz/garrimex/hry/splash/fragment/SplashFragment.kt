/*
 * Runs the splash screen. The Compose content draws the banner image from the view model's state
 * and sends banner clicks back to the view model. The fragment lifecycle feeds the view model and
 * reacts to what it emits. onCreate hands over the launching activity's intent extras before
 * onViewCreated sets up any observers. onStart reports a screen view, and onViewCreated subscribes
 * to five view model outputs, turning each into a push start, a navigation action or a deep link.
 */
package cz.garrimex.hry.splash.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import core.extensions.observeEvent
import navigation.HomeRouter
import extensions.navigateSafely
import app.push.startFromPush
import splash.SplashBaseFragment
import app.splash.SplashScreenContent
import app.splash.SplashViewModel

@AndroidEntryPoint
class SplashFragment : SplashBaseFragment() {

    private val viewModel: SplashViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection is lifecycle-aware, so state updates stop while the fragment is below STARTED
        // and resume when it is visible again.
        val splashState by viewModel.splashState.collectAsStateWithLifecycle()
        SplashScreenContent(
            imageUrl = splashState.imageUrl,
            modifier = Modifier
                .fillMaxSize(),
            onClick = viewModel::onBannerClicked,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras come from the activity's intent, not fragment arguments, and are null when the
        // intent carried none.
        viewModel.onBundleReceived(requireActivity().intent.extras)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so a view is tracked each time the fragment returns to the
        // foreground, not just once.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first payload is routed; an empty list (no push) routes with none.
        observeEvent(viewModel.defaultPayloads) {
            startFromPush(it.firstOrNull())
        }

        observeEvent(viewModel.updateLiveData) {
            findNavController().navigateSafely(
                SplashFragmentDirections.actionToUpdateDialog(it),
            )
        }

        observeEvent(viewModel.linkEvent) {
            HomeRouter.openDeepLink(requireActivity(), it)
        }

        observeEvent(viewModel.navigateEvent) {
            // The emitted value is ignored, so any emission leads to the blocked-location
            // destination.
            findNavController().navigateSafely(SplashFragmentDirections.actionToBlockedLocation())
        }

        // As above, only the first entry is used, and an empty list passes none.
        observeEvent(viewModel.fallbackPayloads) {
            findNavController().navigateSafely(
                SplashFragmentDirections.actionToUpdateTimeout(it.firstOrNull()),
            )
        }
    }
}
