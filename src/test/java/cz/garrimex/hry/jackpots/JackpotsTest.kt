/*
 * Follows the jackpot flow from the lobby. Once the shared GameListViewModel holds games, it
 * scrolls to the PelbeNoCarousel row, taps its divider view and waits for JackpotsFragment. That
 * screen's list is a ConcatAdapter: the first adapter holds the total, the second the per-provider
 * items. The test waits for every GameProvider to appear, compares the total with the server's
 * promotions data, then taps the SYNOT button row. That must return to GamesFragment with the
 * lobby filtered to Synot.
 */
package cz.garrimex.hry.jackpots

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionButtonBinding2
import android.view.View
import app.games.list.Game
import app.games.list.PelbeNoCarousel
import app.games.list.TotalJackpotItem
import app.jackpot2.GameProvider
import app.jackpot2.JackpotButtonItem
import app.jackpot2.JackpotItem
import androidx.databinding.DataBindingUtil
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.list.GameListViewModel
import cz.garrimex.hry.games.list.GamesFragment
import cz.garrimex.hry.jackpots.ui.JackpotListAdapter
import cz.garrimex.hry.jackpots.ui.JackpotsFragment
import cz.garrimex.hry.jackpots.ui.PelbeNoAdapter
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.runUntil
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class JackpotsTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theLobbysJackpotBannerOpensTheOverviewOfTheTotalAndEachProvidersTiersAndAProviderOpensTheLobbyFilteredToItsGames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val lobby = ViewModelProvider(activity)[GameListViewModel::class.java]
        runUntil { lobby.gameItems.value.orEmpty().any { it is Game } }

        // The jackpot carousel of the remote banner configuration; its first page, the highest jackpot, takes a tap.
        val lobbyList = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.listView)
        // Evaluated on every poll; it yields null until the carousel row is in the list and its
        // holder has been laid out after the scroll.
        val banner = {
            (lobbyList.adapter as GamesAdapter).currentList.indexOfFirst { it is PelbeNoCarousel }.takeIf { it >= 0 }?.let {
                lobbyList.scrollToPosition(it)
                lobbyList.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.divider)
            }
        }
        runUntil { banner() != null }
        banner()!!.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is JackpotsFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.jackpotsList)
        // Destructuring takes the first two adapters in order: totals, then jackpots.
        val (totals, jackpots) = (list.adapter as ConcatAdapter).adapters
        // toSet makes provider order and repeats irrelevant; only the full set counts.
        runUntil {
            (totals as PelbeNoAdapter).currentList.isNotEmpty() &&
                (jackpots as JackpotListAdapter).currentList.map { it.provider }.toSet() == GameProvider.values().toSet()
        }
        // The expected total is read from the server's promotions data.
        @Suppress("UNCHECKED_CAST")
        val total = (server.data("promotions")["jackpots"] as Map<String, Any?>)["total"]
        // BigDecimal equality counts scale, so 1.5 and 1.50 would differ; toPlainString avoids
        // exponent notation.
        assertEquals(BigDecimal(total.toString()), (totals as PelbeNoAdapter).currentList.single().value.let { BigDecimal(it.toPlainString()) })
        val items: List<JackpotItem> = (jackpots as JackpotListAdapter).currentList
        assertEquals(GameProvider.values().toSet(), items.map { it.provider }.toSet())

        // ConcatAdapter positions put the totals rows first, e.g. 1 total row and the button at
        // index 4 give position 5.
        val synot = totals.itemCount + items.indexOf(JackpotButtonItem(GameProvider.SYNOT))
        list.scrollToPosition(synot)
        // A scrolled-to holder exists only after the next layout pass.
        runUntil { list.findViewHolderForAdapterPosition(synot) != null }
        // The row's data binding exposes the button that is clicked.
        DataBindingUtil.getBinding<ActionButtonBinding2>(list.findViewHolderForAdapterPosition(synot)!!.itemView)!!.button.performClick()

        // Waits for the return to the lobby and for the filter to be set.
        runUntil { host.childFragmentManager.primaryNavigationFragment is GamesFragment && lobby.selectedFilters.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Synot"), lobby.selectedFilters.value!!.map { it.name })
    }
}
