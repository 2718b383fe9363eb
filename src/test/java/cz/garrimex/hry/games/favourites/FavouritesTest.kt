/*
 * Covers the favourites screen: a logged-in player's recommended games loaded from StandInServer
 * and a star tap that adds a favourite, a limit notice for six favourites that shows only until it
 * is confirmed, and a long-press drag that reorders favourites and stores the new order. The
 * fields run when each test instance is built: they reset the server and mark the onboarding as
 * seen and the consent prompt as shown, so neither opens over the lobby. Favourites are seeded
 * straight into the game database from AppModule, and each Rx call is run on an io thread and
 * blocked on.
 */
package cz.garrimex.hry.games.favourites

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractIconPairBinding
import app.di.AppModule
import app.games.FavouriteCategoryEntity
import app.games.list.Game
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.favourites.info.FavouriteInfoDialogFragment
import cz.garrimex.hry.games.list.GameListViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private val server = StandInServer.start().apply { reset() }
    // the notifications onboarding, which the queue opens at a first login's next screen change, was seen before
    private val onboardingSeen = cz.garrimex.hry.notificationsonboarding.OnboardingPreferences(
        RuntimeEnvironment.getApplication()).notShowOnboarding(false)
    // the lobby's marketing-consent prompt was shown a moment ago
    private val consentPromptShown = consentPromptShownNow()

    /**
     * Names of one category's games in the adapter's order; rows of other types are dropped.
     */
    private fun games(list: RecyclerView, category: GameCategory) =
        (list.adapter as GamesAdapter).currentList.filterIsInstance<Game>().filter { it.gameCategory == category }.map { it.name }

    @Test
    fun thePlayersRecommendedGamesShowAndATappedStarMakesOneAFavourite() {
        val user = logIn(server, "10000001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // the lobby toolbar's favourites icon, shown to a logged-in player
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The lookup runs again on each call; only a shown view whose content description matches
        // counts, and singleOrNull gives null when none or several match.
        fun favourites() = ArrayList<View>().also {
            toolbar.findViewsWithText(it, activity.getString(R.string.menu_favourites), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.singleOrNull { it.isShown }
        runUntil { favourites() != null }
        favourites()!!.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is FavouritesFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.favourites_list)

        // The recommended games come from the server and show in the server's order.
        runUntil { games(list, GameCategory.RECOMMENDED).isNotEmpty() }
        assertEquals(listOf("Královská ruleta", "Diamantový poklad"), games(list, GameCategory.RECOMMENDED))
        // The last request to the recommended endpoint sends the player id and the token from
        // login as JSON.
        assertEquals("""{"playerId":"10000001","sessionToken":"${user.token}"}""",
            server.requests().last { it.path.endsWith("games/recommended/v2") }.body)

        val ruleta = (list.adapter as GamesAdapter).currentList.indexOfFirst { it is Game && it.name == "Královská ruleta" }
        // The view holder exists only after the scroll has been laid out, which is why runUntil
        // waits for it.
        list.scrollToPosition(ruleta)
        runUntil { list.findViewHolderForAdapterPosition(ruleta) != null }
        // The left icon of the tile's binding is the star, and its click adds the game to the
        // favourite category.
        DataBindingUtil.getBinding<AbstractIconPairBinding>(list.findViewHolderForAdapterPosition(ruleta)!!.itemView)!!.mIconLeft.performClick()
        runUntil { games(list, GameCategory.FAVOURITE).isNotEmpty() }
        assertEquals(listOf("Královská ruleta"), games(list, GameCategory.FAVOURITE))
    }

    @Test
    fun sixFavouritesShowTheLimitNoticeOnceUntilItIsConfirmed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val lobby = ViewModelProvider(activity)[GameListViewModel::class.java]
        runUntil { lobby.gameItems.value.orEmpty().count { it is Game } >= 6 }
        val games = AppModule.provideGameDatabase(activity.applicationContext)
        // mapIndexed pairs each game id with its index, 101 with 0 through 106 with 5; the insert
        // runs on an io thread and the test blocks until it completes.
        games.getProfileDao().addFavourites(*(101..106).mapIndexed { i, id -> FavouriteCategoryEntity(id, i) }.toTypedArray())
            .subscribeOn(Schedulers.io()).blockingAwait()
        val notice = { host.childFragmentManager.fragments.filterIsInstance<FavouriteInfoDialogFragment>().firstOrNull() }

        // With six favourites stored, entering the screen shows the notice.
        host.navController.navigate(R.id.favouritesDestination)
        runUntil { notice()?.dialog?.isShowing == true }
        notice()!!.dialog!!.findViewById<View>(R.id.favouriteInfoButton).performClick()
        // Confirming removes the dialog fragment.
        runUntil { notice() == null }

        host.navController.navigate(R.id.homeDestinationId)
        host.navController.navigate(R.id.favouritesDestination)
        // runUntil's check becomes true only on its sixth call, so the app runs for several rounds
        // in which a notice could appear before the assertion.
        var rounds = 0
        runUntil { ++rounds > 5 }
        assertNull(notice())
    }

    @Test
    fun aFavouriteDraggedOntoTheNextOneSwapsPlacesAndTheOrderIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        runUntil { ViewModelProvider(activity)[GameListViewModel::class.java].gameItems.value.orEmpty().count { it is Game } >= 3 }
        val games = AppModule.provideGameDatabase(activity.applicationContext)
        games.getProfileDao().addFavourites(*listOf(101, 102, 103).mapIndexed { i, id -> FavouriteCategoryEntity(id, i) }.toTypedArray())
            .subscribeOn(Schedulers.io()).blockingAwait()
        host.navController.navigate(R.id.favouritesDestination)
        runUntil { host.childFragmentManager.primaryNavigationFragment is FavouritesFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.favourites_list)
        runUntil { games(list, GameCategory.FAVOURITE).size == 3 && list.findViewHolderForAdapterPosition(1) != null }
        // The shown order follows the seeded indexes of 101, 102 and 103.
        assertEquals(listOf("Zlatá sedmička", "Ovocná jízda", "Diamantový poklad"), games(list, GameCategory.FAVOURITE))

        // a long press on the first tile picks it up; it is dragged past the second tile and let go
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // distance is the gap between the first two tiles' left edges, so a move of distance puts
        // the finger over the second tile's centre.
        val distance = list.findViewHolderForAdapterPosition(1)!!.itemView.left - first.left
        val x = first.left + first.width / 2f
        val y = first.top + first.height / 2f
        // Every event shares this down time, which makes them one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dx: Float) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx, y, 0).also { list.dispatchTouchEvent(it) }.recycle()
            // After each event the main looper gets 50 ms, so the drag handling runs before the
            // next event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holding still for a second lets the long press pick the tile up before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, distance * it / 4f) }
        // The swap shows while the tile is still held.
        runUntil { games(list, GameCategory.FAVOURITE).first() == "Ovocná jízda" }
        // The release happens where the last move ended.
        touch(MotionEvent.ACTION_UP, distance * 5 / 4f)

        val stored = { games.getProfileDao().loadFavourites().subscribeOn(Schedulers.io()).blockingGet().map { it.gameId } }
        // Only the first two ids swap, and 103 keeps its place.
        runUntil { stored() == listOf(102, 101, 103) }
        assertEquals(listOf(102, 101, 103), stored())
        assertEquals(listOf("Ovocná jízda", "Zlatá sedmička", "Diamantový poklad"), games(list, GameCategory.FAVOURITE))
    }
}
