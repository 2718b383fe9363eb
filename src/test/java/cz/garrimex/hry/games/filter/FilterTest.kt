/*
 * Drives the game filter dialog from the lobby against the local server and checks the result
 * through the activity-scoped GameListViewModel. The test waits for games, opens the filter
 * dialog, ticks the first vendor chip and applies it. It then checks three things: the view
 * model's selected filters, the games/all request body, and that the lobby lists exactly the
 * catalogue's vendor-1 games in catalogue order.
 */
package cz.garrimex.hry.games.filter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractChipLabelBinding
import app.games.list.Game
import cz.garrimex.hry.R
import cz.garrimex.hry.games.list.GameListViewModel
import cz.garrimex.hry.games.list.GamesListDirections
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class FilterTest {

    /**
     * reset() runs as the test instance is built, before any activity starts sending requests.
     */
    private val server = StandInServer.start().apply { reset() }

    @Test
    fun aTickedVendorFiltersTheLobbyAndShowsAsAChip() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val lobby = ViewModelProvider(activity)[GameListViewModel::class.java]
        runUntil { lobby.gameItems.value.orEmpty().any { it is Game } }

        host.navController.navigate(GamesListDirections.actionToGameFilter())
        // Re-queried on each call because the dialog appears only after navigation and goes away
        // once applied; null after dismissal.
        val dialog = { host.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull() }
        // A missing dialog, view or list counts as 0, so the loop keeps polling until rows are
        // bound.
        runUntil { dialog()?.view?.findViewById<RecyclerView>(R.id.filterList)?.childCount ?: 0 > 0 }
        val vendors = dialog()!!.requireView().findViewById<RecyclerView>(R.id.filterList)
        // The first bound row is the vendor that the assertion below expects to be named Synot.
        val synot = DataBindingUtil.getBinding<AbstractChipLabelBinding>(vendors.getChildAt(0))!!
        synot.chip.performClick()
        // The binding is fetched again on each poll, so a row rebound after the click is still
        // read.
        runUntil { DataBindingUtil.getBinding<AbstractChipLabelBinding>(vendors.getChildAt(0))!!.chip.isChecked }
        dialog()!!.requireView().findViewById<android.view.View>(R.id.filterApplyButton).performClick()

        // Waits for both the filter reaching the view model and the dialog closing.
        runUntil { lobby.selectedFilters.value.orEmpty().isNotEmpty() && dialog() == null }
        assertEquals(listOf("Synot"), lobby.selectedFilters.value!!.map { it.name })
        // The applied vendor must be sent to the server as id 1 in the request body.
        runUntil { server.requests().any { it.path.endsWith("games/all") && it.body.contains("\"vendors\":[1]") } }
        // Expected games come from the server's raw catalogue; toInt() lets any JSON number type
        // compare with 1.
        @Suppress("UNCHECKED_CAST")
        val synotGames = (server.data("games")["games"] as List<Map<String, Any?>>).filter { (it["vendor"] as Number).toInt() == 1 }
        // Waits on the count first, then compares names in order.
        runUntil { lobby.gameItems.value.orEmpty().filterIsInstance<Game>().size == synotGames.size }
        assertEquals(synotGames.map { it["name"] }, lobby.gameItems.value!!.filterIsInstance<Game>().map { it.name })
    }
}
