/*
 * Supplies a fragment's toolbar menu by inflating the given menu resource and then binding that
 * menu to the player settings view model through bindToolbar, passing along the click callback.
 */
package app.toolbar

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import app.ui.drawer.PlayerSettingsViewModel
import extensions.bindToolbar

/**
 * Inflates the toolbar menu from [menuRes].
 */
class ToolbarMenuProvider(
    private val fragment: Fragment,
    private val toolbarViewModel: PlayerSettingsViewModel,
    private val menuRes: Int,
    private val onMenuItemClicked: (MenuItem) -> Unit = { },
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Inflation must come first so the menu already holds its items when bindToolbar runs.
        menuInflater.inflate(menuRes, menu)
        fragment.bindToolbar(menu, toolbarViewModel, onMenuItemClicked)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false reports the item as not consumed by this provider.
        return false
    }
}
