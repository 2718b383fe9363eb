/*
 * Shows a Compose list of other apps backed by MoreAppsViewModel, and opens an app URL when the
 * view model emits one of its two app events. Item clicks go back to the view model, which decides
 * which event fires. onCreate sets the screen data, onStart calls trackFragmentSwitch, and
 * onViewCreated hooks up the observers that turn each event into an external URI open.
 */
package cz.garrimex.hry.moreapps

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import core.extensions.observeEvent
import app.utils.UrlBuilder
import extensions.ExternalOpener
import utils.screenName
import moreapps.HiltMoreAppsFragmentBase
import moreapps.MoreAppsList
import moreapps.MoreAppsViewModel
import cz.garrimex.hry.R
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker

/**
 * Fragment for viewing other apps.
 */
class MoreAppsFragment : HiltMoreAppsFragmentBase(), MiraZoListener {

    override lateinit var tracker: Tracker

    lateinit var uriFormatter: UrlBuilder

    private val viewModel: MoreAppsViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Collection runs only while the lifecycle is at least STARTED, so the list stops updating
        // while the fragment is in the background.
        val items by viewModel.itemsState().collectAsStateWithLifecycle()
        MoreAppsList(
            models = items,
            onItemClick = viewModel::onItemClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned in onCreate, before onStart runs, because reading a lateinit property
        // before it is assigned throws.
        currentScreenData = DefaultMiraZoData(
            config = screenName("otherApps", VerticalCode.NO_VERTICAL),
            screenType = ScreenType.OTHER
        )
    }

    override fun onStart() {
        super.onStart()
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override lateinit var currentScreenData: MiraZoData

    private fun observeEvents() {
        observeEvent(viewModel.firstAppEvent()) {
            // Each event opens the URL built from its own string resource in an external app, so
            // uriFormatter must already be assigned when an event arrives.
            ExternalOpener.openUri(requireActivity(), uriFormatter.buildUrl(R.string.firstAppUrl))
        }
        observeEvent(viewModel.secondAppEvent()) {
            ExternalOpener.openUri(requireActivity(), uriFormatter.buildUrl(R.string.secondAppUrl))
        }
    }
}
