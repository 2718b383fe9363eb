/*
 * Switches the toolbar between a clickable logo on four top-level destinations and no logo
 * elsewhere, and ignores dialog destinations. showLogo sets the drawable first, then takes the
 * first AppCompatImageView child of the toolbar and attaches the click handler; clearLogo detaches
 * the handler before removing the drawable.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R

// On top-level destinations, shows a clickable logo in the toolbar and clears the title.
// On other destinations, the logo and its click listener are removed.
class ToolbarLogoListener(
    private val toolbar: Toolbar,
    private val onToolbarLogoClicked: () -> Unit
) : NavController.OnDestinationChangedListener {

    private val topLevelDestinations = setOf(
        R.id.homeDestinationId,
        R.id.search_list_screen,
        R.id.profile_screen,
        R.id.information_center_screen
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Skip dialog destinations
        if (destination.navigatorName == "dialog") return

        if (destination.id in topLevelDestinations) {
            showLogo()
        } else {
            clearLogo()
        }
    }

    private fun clearLogo() {
        // Detaches the listener while the logo's view can still be found among the children,
        // before the logo is cleared.
        findLogoView()?.setOnClickListener(null)
        toolbar.logo = null
    }

    private fun showLogo() {
        toolbar.logo = ContextCompat.getDrawable(toolbar.context, R.drawable.toolbarLogo)
        // This must follow setting the logo: the listener goes on the first AppCompatImageView
        // child found, and with none found no listener is set.
        findLogoView()?.setOnClickListener(::onLogoClick)
        toolbar.title = ""
    }

    private fun findLogoView(): View? {
        return toolbar.children.find { it is AppCompatImageView }
    }

    private fun onLogoClick(view: View) {
        onToolbarLogoClicked()
    }
}
