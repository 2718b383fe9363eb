/*
 * Shows favourite games on a Compose screen that switches among loading, error and content states
 * from the view model, and hosts a two-column RecyclerView inside the content state. The adapter
 * is created lazily once and kept for the fragment's life, while the RecyclerView built by the
 * AndroidView factory is stored in a field so event handling and the empty-state observer can
 * reach it. Swipes, clicks and favourite toggles go to the view model, whose one-off events scroll
 * the list or navigate.
 */
package cz.garrimex.envelope.games.favourites

import adapters.FavouritesAdapter
import adapters.FavouritesSpanSizeLookup
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseComposeFragment
import common.ViewModelObserver
import common.safeScrollToPosition
import cz.garrimex.core.layoutmanager.CustomGridLayoutManager
import decorations.DividerDecoration
import decorations.EdgeSpacingDecoration
import decorations.GridSpacingDecoration
import designsystem.R
import errors.ErrorView
import extensions.navigateSafe
import extensions.observe
import items.FavouriteItem
import loading.LoadingIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.EmptyStateObserver
import recycler.SwipeCallback
import routing.navigateToGameDetail
import ui.R as UiR

class FavouritesFragment : BaseComposeFragment() {
    private val viewModel: FavouritesViewModel by viewModel()
    /**
     * Lazy, so the same adapter, with its empty-state observer registered once, is reused whenever
     * the AndroidView factory builds a new RecyclerView.
     */
    private val adapter: FavouritesAdapter by lazy(::createAdapter)

    /**
     * Null until the AndroidView factory runs, so scroll events and the empty-state observer see
     * null before content is first shown.
     */
    private var recyclerView: RecyclerView? = null

    @Composable
    override fun ComposeScreen() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        renderStateContainer(uiState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are handled only once a view exists, because the handlers use the RecyclerView
        // field and the nav controller.
        observe(viewModel.events) { handleEvent(it) }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        val bottomPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.list_bottom_padding)

        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            bottomPadding
        )

        // Padding for recyclerview scrolls with content
        // instead of clipping recyclerview to it's padding
        recyclerView.clipToPadding = false

        // The span lookup gets the same column count as the manager, so both work with two
        // columns.
        recyclerView.layoutManager = CustomGridLayoutManager(
            recyclerView.context,
            spanCount = FAVOURITE_GAMES_COLUMN_COUNT,
        ).apply {
            spanSizeLookup = FavouritesSpanSizeLookup(adapter, FAVOURITE_GAMES_COLUMN_COUNT)
        }
        recyclerView.adapter = adapter
        // Each swipe result goes straight to updateFavourites; ItemTouchHelper below connects the
        // callback to touch handling.
        val swipeCallback = SwipeCallback(recyclerView) {
            viewModel.updateFavourites(it)
        }

        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)

        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                innerSpacing = recyclerView.resources.getDimension(R.dimen.grid_horizontal_spacing).toInt(),
                topInnerSpacing = recyclerView.resources.getDimension(R.dimen.grid_inner_top_spacing).toInt(),
            )
        )
        recyclerView.addItemDecoration(
            EdgeSpacingDecoration(
                horizontalSpacing = recyclerView.resources.getDimension(R.dimen.grid_horizontal_spacing).toInt(),
                topSpacing = recyclerView.resources.getDimension(R.dimen.grid_top_spacing).toInt(),
            )
        )
        // The divider decoration is left out if the drawable cannot be loaded.
        ContextCompat.getDrawable(requireContext(), UiR.drawable.divider)?.let { dividerDrawable ->
            recyclerView.addItemDecoration(
                DividerDecoration(
                    divider = dividerDrawable,
                    dividerHeight = recyclerView.resources.getDimension(R.dimen.divider_height).toInt(),
                )
            )
        }

        // Disable change animations of the item animator
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    @Composable
    private fun renderStateContainer(uiState: FavouritesUiState) {
        // Only Content shows the list; Error retries through the view model, and Loading shows an
        // indicator.
        when (uiState) {
            is FavouritesUiState.Content -> renderContent(uiState)
            is FavouritesUiState.Error -> ErrorView(
                uiError = uiState.error,
                modifier = Modifier.fillMaxSize(),
                onRetry = viewModel::onRetryClicked,
            )
            is FavouritesUiState.Loading -> LoadingIndicator()
        }
    }

    @Composable
    private fun renderContent(content: FavouritesUiState.Content) {
        // The factory builds and sets up the RecyclerView once, while update runs again on each
        // recomposition with new content, so the selection follows selectedGameId.
        AndroidView(
            factory = ::createRecyclerView,
            update = { recyclerView -> scrollToGame(content, recyclerView) },
        )
    }

    private fun scrollToGame(
        content: FavouritesUiState.Content,
        @Suppress("UNUSED_PARAMETER") recyclerView: RecyclerView
    ) {
        // Only the adapter's selection is changed here; no scroll call is made.
        adapter.selectGame(gameId = content.selectedGameId)
    }

    /**
     * Setup runs before the field is assigned, so the field holds only a fully configured
     * RecyclerView.
     */
    private fun createRecyclerView(context: Context): RecyclerView = RecyclerView(context).apply {
        setupRecyclerView(this)
        recyclerView = this
    }

    private fun createAdapter(): FavouritesAdapter = FavouritesAdapter(AdapterListener()).apply {
        // The observer gets a lambda rather than the view itself, because the RecyclerView field
        // is still null when the adapter is created and is set later.
        registerAdapterDataObserver(
            EmptyStateObserver(
                adapter = this,
                getRecyclerView = { recyclerView }
            )
        )
    }

    private fun handleEvent(event: FavouritesEvent) {
        when (event) {
            // Position 0 is the first item, so the list returns to its top.
            FavouritesEvent.ScrollToTop -> recyclerView.safeScrollToPosition(0)
            is FavouritesEvent.OpenGameDetail -> findNavController().navigateToGameDetail(event.gameId)
            FavouritesEvent.OpenLiveGame ->
                findNavController().navigateSafe(FavouritesFragmentDirections.toLiveGame())
        }
    }

    /**
     * Inner, so clicks and toggles can reach the fragment's view model.
     */
    private inner class AdapterListener : FavouritesAdapter.Listener {
        override fun onGameClick(gameItem: FavouriteItem) {
            viewModel.onGameClicked(gameItem)
        }

        override fun onFavouriteToggle(gameItem: FavouriteItem) {
            viewModel.onFavouriteToggled(gameItem)
        }
    }
}

/**
 * Shared by the layout manager and the span lookup.
 */
private const val FAVOURITE_GAMES_COLUMN_COUNT = 2
