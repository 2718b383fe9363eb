/*
 * Bottom-sheet dialog that shows a two-column grid of contest games and passes user actions to the
 * view model. onCreate copies the game ids from the navigation arguments into the view model and
 * starts loading, so loading begins before any view exists. onViewCreated then builds the grid and
 * subscribes to the view model's list and one-shot events. Taps on a game come back as id events
 * that open the game screen, and dismiss events pop this destination.
 */
package cz.garrimex.hry.seldarel.gamescontest

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.hry.R
import app.databinding.ContestBaseBinding
import app.games.list.GameInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.core.layoutmanager.CustomGridLayoutManager
import cz.garrimex.hry.games.adapter.GameImageLoader
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.GridSpanSizeLookup
import decorations.GridSpacingDecoration
import decorations.TypeSpacingDecoration
import extensions.navigateToGame

class ContestGamesDialogFragment :
    BaseContestGamesFragment<ContestBaseBinding, ContestGamesViewModel>(
        R.layout.dialog_contest_games,
        ContestGamesViewModel::class
    ) {

    /**
     * Read in onCreate, so the navigation action that opens this dialog must supply the
     * contestGames argument.
     */
    private val args: ContestGamesDialogFragmentArgs by navArgs()

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView

        val imageLoader = GameImageLoader(this)

        // Forwards both adapter callbacks to the view model, which decides whether to emit a
        // navigation event or to toggle the favourite.
        val listener = object : GamesAdapter.GameClickListener {
            override fun onGameClicked(item: GameInfo) {
                viewModel.onGameClicked(item)
            }

            override fun onGameToggled(item: GameInfo) {
                viewModel.onFavouriteClicked(item)
            }
        }

        val adapter = GamesAdapter(imageLoader, listener)
        recyclerView.adapter = adapter

        // The grid has two columns, and the span lookup below is given the same count so that
        // items the adapter marks as full width fill a whole row.
        val layoutManager = CustomGridLayoutManager(recyclerView.context, 2)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(adapter = adapter, columns = 2)
        recyclerView.layoutManager = layoutManager

        // The small and big margins are read once here, converted to whole pixels, and handed to
        // the type-based spacing decoration.
        val smallFixedMargin = recyclerView.resources.getDimension(R.dimen.list_horizontal_spacing).toInt()
        val bigFixedMargin = recyclerView.resources.getDimension(R.dimen.list_banner_vertical_spacing).toInt()
        recyclerView.addItemDecoration(TypeSpacingDecoration(smallFixedMargin, bigFixedMargin))

        // The side spacing reuses the same horizontal dimension as the small type margin; the
        // center spacing separates the two columns.
        val spaceSides = recyclerView.resources.getDimension(R.dimen.list_horizontal_spacing).toInt()
        val spaceCenter = recyclerView.resources.getDimension(R.dimen.list_grid_center_spacing).toInt()
        recyclerView.addItemDecoration(GridSpacingDecoration(spaceCenter, spaceSides))
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Every non-null list emitted by the view model replaces the adapter's contents.
        observeNonNull(viewModel.getGamesList()) { list ->
            adapter.submitList(list)
        }
    }

    private fun setupNavigation() {
        // Each game id event is consumed once and turned into navigation to that game's screen.
        observeEvent(viewModel.getGameIdEvents()) { gameId: Int ->
            findNavController().navigateToGame(gameId)
        }
        observeEvent(viewModel.getDismissEvents()) {
            findNavController().ensureDestinationPopped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gameIds must be assigned before loadGames, because the view model's lateinit field would
        // otherwise throw when the load reads it.
        viewModel.gameIds = args.contestGames.gameIdsList
        viewModel.loadGames()
    }

    /**
     * The recycler and the observers depend on the view's binding, so they are set up here rather
     * than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupNavigation()

        // ensure dialog is expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
