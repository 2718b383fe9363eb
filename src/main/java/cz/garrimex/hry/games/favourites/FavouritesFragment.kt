/*
 * Shows favourite games in a two-column grid backed by an activity-scoped FavouritesViewModel.
 * onViewCreated builds the list, subscribes to the view model's items, state and events, adds the
 * toolbar menu, and then asks the view model to check the favourites limit. Adapter clicks and
 * toggles go into the view model, and its item list comes back through submitList. Scroll position
 * is saved while scrolling and restored on the first adapter change, and states other than Ready
 * are sent to the tracker.
 */
package cz.garrimex.hry.games.favourites

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import cz.garrimex.hry.R

import app.databinding.FavouritesListBinding

import app.games.list.GameInfo

import app.toolbar.ToolbarMenuProvider

import app.ui.drawer.MainActivityViewModel
import app.ui.drawer.PlayerSettingsViewModel
import app.ui.drawer.SmoothScrollable

import extensions.createScreenEvent
import extensions.getSecondaryFab
import extensions.navigateSafely
import extensions.navigateToGame

import app.screenstate.DialogErrorState
import app.screenstate.Ready
import app.screenstate.getMessage

import core.extensions.observeEvent
import core.extensions.observeNonNull

import cz.garrimex.core.layoutmanager.CustomGridLayoutManager
import cz.garrimex.hry.games.adapter.GameImageLoader
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.GridSpanSizeLookup
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode

import dagger.hilt.android.AndroidEntryPoint

import decorations.DividerDecoration
import decorations.GridSpacingDecoration
import decorations.TypeSpacingDecoration

import hostpage.gamelist.FabScrollListener
import hostpage.gamelist.RecyclerStateSaver
import hostpage.gamelist.restoreStateOnFirstChange

import javax.inject.Inject

import reports.showErrorDialog

import mirazo.DefaultMiraZoData
import mirazo.ScreenConfig
import mirazo.MiraZoData
import mirazo.MiraZoListener

import tracking.Tracker

@AndroidEntryPoint
class FavouritesFragment :
    FavouritesHiltFragment<FavouritesListBinding, FavouritesViewModel>(
        R.layout.fragment_favourites,
        FavouritesViewModel::class
    ),
    MiraZoListener,
    SmoothScrollable {

    @Inject
    override lateinit var tracker: Tracker

    /**
     * Assigned in onCreate, before any view is created, so later reads find it set.
     */
    override lateinit var currentScreenData: MiraZoData

    private val mainViewModel: PlayerSettingsViewModel by activityViewModels()

    private val infoViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Activity-scoped, so the same instance and its list survive this fragment's view being
     * recreated and are shared within the activity.
     */
    override val viewModel: FavouritesViewModel by activityViewModels()

    override fun getRecyclerView(): RecyclerView = binding.itemList

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu appears only while the view is
        // resumed and is removed along with it.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, mainViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun setupRecyclerView() {
        with(binding.itemList) {
            val adapter = GamesAdapter(
                GameImageLoader(this@FavouritesFragment),
                object : GamesAdapter.GameClickListener {
                    override fun onGameClicked(item: GameInfo) {
                        viewModel.selectItem(item)
                    }

                    override fun onGameToggled(item: GameInfo) {
                        trackItemSelection(item)
                        viewModel.toggleFavourite(item)
                    }
                }
            )

            // Registered before the list is observed, so the saved scroll position can be applied
            // on the first data change.
            adapter.restoreStateOnFirstChange(binding.itemList, viewModel)

            adapter.registerAdapterDataObserver(
                ScrollToTopOnInsertObserver(adapter, this@FavouritesFragment)
            )

            // The span count 2 here must match the one given to GridSpanSizeLookup.
            layoutManager = CustomGridLayoutManager(context, 2).apply {
                spanSizeLookup = GridSpanSizeLookup(adapter, 2)
            }
            this.adapter = adapter

            ItemTouchHelper(
                FavouritesReorderCallback(binding.itemList, viewModel)
            ).apply {
                attachToRecyclerView(binding.itemList)
            }

            // getDimension returns pixels, so despite the name these values are pixel sizes
            // truncated to Int.
            val horizontalSpaceInDp =
                resources.getDimension(R.dimen.list_horizontal_spacing).toInt()

            val verticalSpaceInDp =
                resources.getDimension(R.dimen.list_banner_vertical_spacing).toInt()

            addItemDecoration(
                TypeSpacingDecoration(horizontalSpaceInDp, verticalSpaceInDp)
            )

            val sidesSpacing = resources.getDimension(R.dimen.list_horizontal_spacing).toInt()
            val centerSpacing = resources.getDimension(R.dimen.list_grid_center_spacing).toInt()
            addItemDecoration(
                GridSpacingDecoration(centerSpacing, sidesSpacing)
            )

            // The divider is added only when the drawable resolves; otherwise the list has no
            // divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.component_list_divider)?.let { drawable ->
                val marginStartInDp =
                    resources.getDimension(R.dimen.list_divider_margin_start).toInt()

                addItemDecoration(
                    DividerDecoration(
                        drawable,
                        marginStartInDp
                    )
                )
            }

            addOnScrollListener(RecyclerStateSaver(viewModel))

            // The secondary FAB is optional; when there is none, no scroll listener is added for
            // it.
            getSecondaryFab()?.let { fab ->
                addOnScrollListener(FabScrollListener(fab, infoViewModel))
            }

            // With change animations off, an item updated in place, such as after a toggle,
            // redraws without a cross-fade.
            val animator = this.itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false

            // Observed last, after the adapter, observers and decorations are set up, so the first
            // list reaches a fully configured view.
            this@FavouritesFragment.observeNonNull(viewModel.items) {
                adapter.submitList(it)
            }
        }
    }

    private fun createScreenData(): ScreenConfig {
        return createScreenEvent("favouritesGames", VerticalCode.GAME)
    }

    fun observeEvents() {
        observeEvent(viewModel.selectedItemIdEvent) { gameId ->
            findNavController().navigateToGame(gameId)
        }

        observeNonNull(viewModel.uiState) { state ->
            if (state !is Ready) {
                trackScreen(
                    createScreenData(),
                    ScreenType.LIST_FAVOURITES, state is DialogErrorState,
                    state.getMessage(requireContext()) ?: ""
                )
            }
        }
        // A data refresh from the activity view model scrolls the list back to the top.
        observeEvent(infoViewModel.dataRefreshEvent) {
            smoothScrollToPosition(0)
        }
        // Reaching the favourites limit opens the favourites info destination.
        observeEvent(viewModel.favouritesLimitEvent) {
            findNavController().navigateSafely(FavouritesNavDirections.actionToFavouritesInfo())
        }
        showErrorDialog(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onViewCreated, so it is created once per fragment instance and
        // not once per view.
        this.currentScreenData = DefaultMiraZoData(
            config = createScreenData(),
            screenType = ScreenType.LIST_FAVOURITES
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeEvents()
        setupMenu()

        // Called after the observers are attached, so the resulting favouritesLimitEvent already
        // has an observer.
        viewModel.checkFavouritesLimit()
    }
}
