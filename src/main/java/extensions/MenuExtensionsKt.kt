/*
 * Updates toolbar menu items: showing or hiding them by login state, writing balance and text into
 * their action views, and wiring action-view clicks. Each lookup goes through findItem and
 * findViewById with safe calls, so a missing item or view makes that update a no-op.
 */
package extensions

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.view.children
import cz.garrimex.hry.R
import bonus.ToolbarVisibilityConfig
import cz.garrimex.hry.main.MainActivity
import androidx.fragment.app.FragmentActivity

fun Menu.bindActionClicks(activity: FragmentActivity?, onMenuItemClicked: (MenuItem) -> Unit) {
    // Only items that are enabled now and have an action view get a listener; a click runs the
    // callback and then forwards the item to MainActivity, since a custom action view takes the
    // click instead of the menu.
    this.children.filter(MenuItemEnabledFilter)
        .forEach { menuItem ->
            menuItem.actionView?.setOnClickListener {
                onMenuItemClicked(menuItem)
                (activity as? MainActivity)?.onOptionsItemSelected(menuItem)
            }
        }
}

fun Menu.updateBalance(context: Context, balance: Double) {
    findItem(R.id.menu_action_balance)
        ?.actionView
        ?.findViewById<TextView>(R.id.menu_myH_info_nick)
        ?.let { view ->
            view.text = balance.formatBalance(context)
        }
}

/**
 * A null text clears the view.
 */
fun Menu.updateMenuText(text: String?) {
    findItem(R.id.menu_right_my_h)
        ?.actionView
        ?.findViewById<TextView>(R.id.menu_info_nick)
        ?.let { view ->
            view.text = text
        }
}

fun Menu.applyVisibility(visibilityConfig: ToolbarVisibilityConfig) {
    findItem(R.id.menu_action_seattle)?.isVisible = visibilityConfig.isUserLoggedIn
    // Balance shows only when logged in and showBalance is true. The login item below is the
    // inverse of the logged-in items.
    findItem(R.id.menu_action_balance)?.isVisible = visibilityConfig.isUserLoggedIn and visibilityConfig.showBalance
    findItem(R.id.menu_action_account)?.isVisible = visibilityConfig.isUserLoggedIn
    findItem(R.id.menu_login_no_h)?.isVisible = !visibilityConfig.isUserLoggedIn
    findItem(R.id.menu_right_my_h)?.isVisible = visibilityConfig.isUserLoggedIn
}

private object MenuItemEnabledFilter : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem): Boolean {
        return menuItem.isEnabled
    }

}
