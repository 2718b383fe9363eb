/*
 * Hosts the information screen. The Compose UI draws the view model's state and sends button
 * clicks back to it. One-off events from the view model are handled here as navigation, opening a
 * URL, or copying text. The view model is notified each time the fragment starts.
 */
package cz.garrimex.envelope.information

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import clipboard.copyToClipboard
import cz.garrimex.hry.web.data.UrlWithHeaders
import extensions.navigateSafe
import extensions.observe
import extensions.openUrl
import informationscreen.InformationScreen
import informationscreen.InformationViewModel
import informationstate.InformationEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

class InformationFragment : BaseComposeFragment() {

    private val viewModel by viewModel<InformationViewModel>()

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a destination opened from this screen, not
        // only on first creation.
        viewModel.onScreenStarted()
    }

    @Composable
    override fun ComposeScreen() {
        // The state is collected only while the lifecycle is at least STARTED, so updates stop
        // while the screen is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val viewModel = viewModel

        InformationScreen(
            state = state,
            onButtonClick = viewModel::onButtonClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
    }

    private fun observeEvents() {
        // Every event from the view model's event stream is passed to handleEvent.
        observe(viewModel.events, ::handleEvent)
    }

    /**
     * Each event maps to one action. OpenWebView wraps its url in UrlWithHeaders for the in-app
     * web destination, while OpenUrl passes its value to openUrl.
     */
    private fun handleEvent(event: InformationEvent) = when (event) {
        is InformationEvent.NavigateToAboutApp -> {
            val action = InformationFragmentDirections.actionToAboutApp()
            findNavController().navigateSafe(action)
        }

        is InformationEvent.OpenWebView -> findNavController().navigateSafe(
            InformationFragmentDirections.actionToWeb(UrlWithHeaders(event.url))
        )
        is InformationEvent.OpenUrl -> openUrl(event.value)
        is InformationEvent.NavigateToContactSupport -> findNavController().navigateSafe(
            InformationFragmentDirections.actionToContactSupport()
        )
        is InformationEvent.TextCopied -> copyToClipboard(getString(R.string.common_copied_form))
    }
}
