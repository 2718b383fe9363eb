/*
 * Shows the about screen in Compose and adds the shared toolbar menu once the view exists. The
 * menu is driven by a player settings view model scoped to the host activity, so it shares state
 * with any other screen in that activity that uses it.
 */
package cz.garrimex.hry.information.about

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.about.ComposeFragment
import app.about.showAboutContent
import cz.garrimex.hry.R
import app.toolbar.ToolbarMenuProvider
import app.ui.drawer.PlayerSettingsViewModel

class AboutAppFragment : ComposeFragment() {
    /**
     * Scoped to the activity rather than this fragment, so the instance outlives this fragment's
     * view.
     */
    private val viewModel: PlayerSettingsViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen() {
        showAboutContent()
    }

    private fun installMenuProvider() {
        // Tying the provider to viewLifecycleOwner removes it when the view is destroyed and shows
        // it only while resumed, so a recreated view does not stack duplicate menus.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(
                fragment = this@AboutAppFragment,
                toolbarViewModel = viewModel,
                menuRes = R.menu.toolbar_menu,
            ),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installMenuProvider()
    }
}
