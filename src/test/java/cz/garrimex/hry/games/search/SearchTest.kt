/*
 * Walks the search screen through typing, submitting and clearing against the local server. Typing
 * "zlat" must fill the results adapter with the two matching games in order and send a games/all
 * request whose body holds only searchText. Pressing the keyboard's search action must store the
 * phrase as a ProductItem in the recent-searches list. That list shows again once the field is
 * emptied, and the clear button empties it.
 */
package cz.garrimex.hry.games.search

import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.games.list.Game
import app.games.list.ProductItem
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.ItemListAdapter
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
class SearchTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun typedTextListsTheMatchingGamesAndASubmittedPhraseStaysAsARecentSearchUntilCleared() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        host.navController.navigate(GamesListDirections.actionToGameSearch())
        // Navigation completes asynchronously, so the fragment is awaited before its views are
        // read.
        runUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val results = view.findViewById<RecyclerView>(R.id.search_results_list)
        val recent = view.findViewById<RecyclerView>(R.id.search_suggestions_list)
        val input = view.findViewById<TextInputLayout>(R.id.search_input_layout).editText!!

        // setText fires the text watchers as typing would, without submitting.
        input.setText("zlat")
        runUntil { (results.adapter as GamesAdapter).currentList.isNotEmpty() }
        assertEquals(listOf("Zlatá sedmička", "Zlatý drak"), (results.adapter as GamesAdapter).currentList.map { (it as Game).name })
        // The last games/all request is taken, so earlier lobby requests do not count.
        assertEquals("""{"searchText":"zlat"}""", server.requests().last { it.path.endsWith("games/all") }.body)

        // The editor action, not the text change, is what saves the recent search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runUntil { (recent.adapter as ItemListAdapter).currentList.isNotEmpty() }
        assertEquals(listOf(ProductItem("zlat")), (recent.adapter as ItemListAdapter).currentList)

        input.setText("")
        // The recent list is expected to show again only after the field is emptied.
        runUntil { recent.isShown }
        view.findViewById<android.view.View>(R.id.searchClearButton).performClick()
        runUntil { (recent.adapter as ItemListAdapter).currentList.isEmpty() }
        // An empty list after clearing shows the phrase is gone.
        assertEquals(emptyList<ProductItem>(), (recent.adapter as ItemListAdapter).currentList)
    }
}
