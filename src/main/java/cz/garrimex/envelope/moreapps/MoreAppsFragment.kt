/*
 * Shows a list of further apps whose items come from the view model's UI state, and hands item
 * clicks back to the view model. The view model answers with events, and an OpenUrl event opens
 * its URL as a web page.
 */
package cz.garrimex.envelope.moreapps

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import apps.MoreAppsList
import base.BaseComposeFragment
import extensions.observeEvents
import extensions.openWebPage
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreAppsFragment : BaseComposeFragment() {

    private val viewModel by viewModel<MoreAppsViewModel>()

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.uiState().collectAsStateWithLifecycle()
        MoreAppsList(
            items = state.items,
            onItemClick = viewModel::onItemClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents(viewModel.events()) {
            when (it) {
                is MoreAppsEvent.OpenUrl -> openWebPage(it.url)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads the list each time the fragment becomes visible again, not only on first
        // creation.
        viewModel.refresh()
    }
}
