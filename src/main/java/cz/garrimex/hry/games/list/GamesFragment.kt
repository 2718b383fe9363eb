/*
 * Builds the main games screen: a two-column games grid with banners, a horizontal jackpot strip,
 * vendor filter chips over a blurred backdrop, pull-to-refresh and a toolbar menu. onViewCreated
 * wires each part to the activity-scoped GameListViewModel, whose LiveData feeds the adapters,
 * while scroll listeners report paging, scroll position and FAB visibility back to it. Events from
 * that view model and the shared MainActivityViewModel become navigation, snackbars or Tracker
 * calls. currentScreenData holds the tracking context; error and content states overwrite it.
 * onStart refreshes games and user each time the fragment starts, and onCreate registers a
 * PollingLifecycleObserver with the view model.
 */
package cz.garrimex.hry.games.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.hry.R
import ui.attach.AttachListener
import app.bindingadapters.setVisible
import app.composite.BannersAndFiltersEntity
import app.composite.DialogErrorEntity
import app.games.list.Game
import chips.ChipListHelper
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.games.adapter.GameImageLoader
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.GridSpanSizeLookup
import cz.garrimex.hry.games.adapter.PageFadeListener
import cz.garrimex.hry.games.adapter.VendorChipAdapter
import cz.garrimex.hry.jackpots.ui.AmountAdapter
import cz.garrimex.hry.jackpots.ui.JackpotDividerDecoration
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.GameListLayoutBinding
import decorations.BottomSpacingDecoration
import decorations.GridSpacingDecoration
import app.ui.drawer.MainActivityViewModel
import app.ui.drawer.PlayerSettingsViewModel
import app.ui.drawer.SmoothScrollable
import eightbitlab.com.blurview.RenderScriptBlur
import extensions.createScreenEvent
import extensions.getMainFab
import extensions.getSecondaryFab
import extensions.navigateOrOpenExternal
import extensions.navigateSafely
import extensions.navigateToWidget
import extensions.navigateToGame
import hostpage.gamelist.FabScrollListener
import hostpage.gamelist.GamePreloadProvider
import hostpage.gamelist.PagingScrollListener
import hostpage.gamelist.RecyclerStateSaver
import hostpage.gamelist.restoreStateOnFirstChange
import io.reactivex.rxjava3.disposables.Disposable
import app.handlers.PollingLifecycleObserver
import javax.inject.Inject
import reports.showErrorDialog
import app.screenstate.ErrorScreenState
import app.screenstate.getActionLabel
import app.screenstate.getMessage
import mirazo.ErrorPageTrackingData
import mirazo.GameListTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import mirazo.ScreenConfig
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import app.utils.SnackbarHelper
import app.utils.UrlBuilder
import utils.messageFor

/**
 * GamesFragment with main games list containing banners, active filters, jackpots and the games grid
 */
@AndroidEntryPoint
class GamesFragment :
    BaseGamesListFragment<GameListLayoutBinding, GameListViewModel>(R.layout.fragment_games, GameListViewModel::class),
    MiraZoListener,
    SmoothScrollable {

    /**
     * Scoped to the activity, so this instance is shared with other fragments and outlives this
     * fragment's view being recreated.
     */
    override val viewModel: GameListViewModel by activityViewModels()

    override fun getRecyclerView(): RecyclerView = binding.listView

    /**
     * Lazy so it is built on first use, after the fragment exists; the same instance is handed to
     * both GamesAdapter and the preload provider.
     */
    private val gameAdapter by lazy {
        GameImageLoader(this)
    }

    private val filterViewModel by activityViewModels<MainActivityViewModel>()

    private val adsViewModel by activityViewModels<PlayerSettingsViewModel>()

    private val snackbarHelper = SnackbarHelper()

    /**
     * Lazy and kept across view recreation, which is why onDestroyView clears its view pager with
     * setViewPager(null).
     */
    private val headerAdapter by lazy {
        PageFadeListener()
    }

    /**
     * Reports child attach state changes keyed by R.id.item_list to the view model's showLoading
     * and hideLoading callbacks.
     */
    private fun attachItemListeners(recyclerView: RecyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(
            AttachListener(R.id.item_list, { viewModel.showLoading() }, { viewModel.hideLoading() })
        )
    }

    /**
     * getDimension returns pixels as a float and toInt truncates, so a 12.6px dimension becomes
     * 12.
     */
    private fun addItemDecorations(recyclerView: RecyclerView) {
        val bottomSpacing = recyclerView.resources.getDimension(R.dimen.spacing_bottom).toInt()
        val rightSpacing = recyclerView.resources.getDimension(R.dimen.spacing_right).toInt()
        val topSpacing = recyclerView.resources.getDimension(R.dimen.spacing_top).toInt()

        recyclerView.addItemDecoration(BottomSpacingDecoration(bottomSpacing, topSpacing))
        recyclerView.addItemDecoration(GridSpacingDecoration(bottomSpacing, rightSpacing))
    }

    /**
     * Either FAB may be missing from the activity, in which case its listener is skipped; the
     * paging and state-saving listeners are always added.
     */
    private fun addFabBehaviors(recyclerView: RecyclerView) {
        getMainFab()?.let {
            recyclerView.addOnScrollListener(FabScrollListener(it))
        }
        getSecondaryFab()?.let {
            recyclerView.addOnScrollListener(FabScrollListener(it, filterViewModel))
        }
        recyclerView.addOnScrollListener(PagingScrollListener(viewModel))
        recyclerView.addOnScrollListener(RecyclerStateSaver(viewModel))
    }
    /**
     * Glide's preloader fetches images for up to GAME_PRELOAD items ahead in the scroll direction,
     * with sizes taken from laid-out views; it only works once added as a scroll listener.
     */
    private fun createPager(gamesAdapter: GamesAdapter): RecyclerViewPreloader<Game> {
        return RecyclerViewPreloader(
            this,
            GamePreloadProvider(gameAdapter, gamesAdapter::getActionItemAt),
            ViewPreloadSizeProvider<Game>(),
            GAME_PRELOAD
        )
    }

    private fun setupJackpotsList() {
        val adapter = AmountAdapter()
        val recyclerView = binding.recentList
        recyclerView.adapter = adapter
        // Horizontal and not reversed, so jackpots read left to right.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(JackpotDividerDecoration(recyclerView.context))

        observeNonNull(viewModel.filterChips) { list ->
            adapter.submitList(list)
        }
    }

    private fun setupGamesGrid() {
        val gamesAdapter =
            GamesAdapter(gameAdapter, viewModel, viewModel, viewModel, viewModel, headerAdapter)

        val recyclerView = binding.listView
        // Registered before the adapter is attached and any list is submitted, so the first data
        // change can restore the saved scroll state.
        gamesAdapter.restoreStateOnFirstChange(recyclerView, viewModel)
        gamesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only a single insert at position 0 counts: one item arriving above the existing
                // rows triggers the scroll check, while an insert of three items at 0 or one item
                // at 5 does not.
                if (positionStart == 0 && itemCount == 1) {
                    viewModel.scrollToTopIfBannerFirst()
                }
            }
        })
        // The lookup lets the adapter decide how many of the SPAN_COUNT columns each row takes.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT).apply {
            spanSizeLookup = GridSpanSizeLookup(gamesAdapter, SPAN_COUNT)
        }
        recyclerView.adapter = gamesAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        addItemDecorations(recyclerView)
        addFabBehaviors(recyclerView)
        recyclerView.addOnScrollListener(createPager(gamesAdapter))
        attachItemListeners(recyclerView)

        observeNonNull(viewModel.gameItems) {
            gamesAdapter.submitList(it)
        }
    }
    private fun setupMenu() {
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, adsViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun setupFilterBar() {
        val chipAdapter = VendorChipAdapter {
            viewModel.onFilterClicked(it)
        }

        // The spinner this starts is stopped by the finishEvents observer in observeViewState.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reloadGames()
        }
        ChipListHelper.attach(binding.featuredList, chipAdapter)
        // The blur samples emptyLayout; the window background fills transparent areas before
        // blurring, and auto update redraws the blur as the content changes.
        binding.blurView.setupWith(binding.emptyLayout, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurRadius(BLUR_RADIUS)
            .setBlurAutoUpdate(true)
        // Chip clicks go to onFilterClicked, and the selected filters flow back here as the chip
        // list.
        observeNonNull(viewModel.selectedFilters) { nullableChips ->
            chipAdapter.submitList(nullableChips)
        }
    }

    private fun observeNavigation() {
        observeEvent(viewModel.errorEvents) { throwable ->
            val message = throwable.messageFor(requireContext())
            // The lambda given to showSnackbar reports an error-page switch carrying the same
            // message that is shown.
            snackbarHelper.showSnackbar(binding.root, message) {
                trackFragmentSwitch(ErrorPageTrackingData(createListOfGamesData(), message))
            }
        }

        observeEvent(viewModel.navigationIdEvents) {
            findNavController().navigateToGame(it)
        }

        // Comes from the shared activity view model; the search open is tracked before navigating
        // to the filter screen.
        observeEvent(filterViewModel.contestEvent) {
            tracker.trackSearchOpen(currentScreenData)
            findNavController().navigateSafely(GamesListDirections.actionToGameFilter())
        }

        // uriFormatter is injected by Hilt before onCreate, so it is ready whenever these events
        // arrive.
        observeEvent(viewModel.urlEvents) {
            findNavController().navigateOrOpenExternal(
                activity = requireActivity(),
                deepLink = it,
                uriFormatter = uriFormatter
            )
        }

        observeEvent(viewModel.gdprEvents) {
            findNavController().navigateSafely(GamesListDirections.actionNavigationGamesToNavigationGpdrDialog())
        }

        observeEvent(viewModel.scrollEvents) {
            smoothScrollToPosition(it)
        }

        // A data refresh from the shared view model always returns the grid to its first row.
        observeEvent(filterViewModel.dataRefreshEvent) {
            smoothScrollToPosition(0)
        }

        observeEvent(viewModel.bannerClickEvents) { banner ->
            tracker.trackBanner(currentScreenData, banner, EventAction.SHOW)
        }

        observeEvent(viewModel.favouriteToggleEvents) {
            trackItemSelection(it)
        }

        observeEvent(viewModel.retryEvents) {
            findNavController().navigateSafely(GamesListDirections.actionToJackpots())
        }
        observeEvent(viewModel.screenEvents) { widget ->
            findNavController().navigateToWidget(widget)
        }

        observeEvent(viewModel.calverioEvents) {
            findNavController().navigateSafely(GamesListDirections.actionToCalverio())
        }

        observeNonNull(viewModel.pagingLoadingVisible) {
            // Only a true value sends the impression; false is ignored.
            if (it!!) {
                sendTrackingEvent(EventAction.IMPRESS)
            }
        }

        observeEvent(viewModel.accountEvents) {
            sendTrackingEvent(EventAction.SHOW)
        }
        // Hooks the view model up to the shared error dialog helper.
        showErrorDialog(viewModel)
    }

    private fun observeViewState() {
        observeNonNull(viewModel.filterState) { visible ->
            val filters = binding.headerLayout
            // A measured header slides instead of hiding: with a 120px header, hidden means
            // translationY -120 while the view stays VISIBLE. Before layout the height is 0 and
            // sliding would move nothing, so translation is reset and visibility is toggled
            // directly.
            if (filters.height > 0) {
                val translation = if (visible == true) 0F else -filters.height.toFloat()
                filters.setVisibility(View.VISIBLE)
                filters.animate().translationY(translation).start()
            } else {
                filters.translationY = 0F
                filters.setVisible(visible!!)
            }
        }
        observeNonNull(viewModel.errorHandler.state) {
            if (it is ErrorScreenState) {
                // A missing action label is tracked as an empty message.
                val message = it.dialogError.getActionLabel(requireContext()).orEmpty()
                trackFragmentSwitch(ErrorPageTrackingData(createListOfGamesData(), message))
            }
        }

        observeNonNull(viewModel.stateHolder.namedFlag) {
            // Only true shows both FABs; false leaves them as they are.
            if (it) {
                getMainFab()?.show()
                getSecondaryFab()?.show()
            }
        }

        observeNonNull(viewModel.screenState) { screenState ->
            when (screenState) {
                is DialogErrorEntity -> {
                    val error = screenState.state.getMessage(requireContext()).orEmpty()
                    // currentScreenData is replaced before trackFragmentSwitch runs so the switch
                    // is reported with the error context.
                    currentScreenData = ErrorPageTrackingData(createListOfGamesData(), error)
                    trackFragmentSwitch()
                }
                is BannersAndFiltersEntity -> {
                    // The new context is set first so the banner impressions below are tracked
                    // with this screen's vendors; other screen state types are ignored.
                    currentScreenData = GameListTrackingData(createListOfGamesData(), screenState.content.vendors)
                    trackFragmentSwitch()

                    screenState.content.banners.forEach {
                        tracker.trackBanner(currentScreenData, it, EventAction.IMPRESS)
                    }
                }
            }
        }

        observeNonNull(viewModel.finishEvents) {
            // Ends the pull-to-refresh animation started by reloadGames.
            binding.refreshLayout.setRefreshing(false)
        }
    }

    private fun createListOfGamesData(): ScreenConfig {
        // A fresh config is built on each call with the fixed screen name and the GAME vertical.
        return createScreenEvent("listOfGames", VerticalCode.GAME)
    }

    /**
     * Field injected by Hilt; it overrides the base class property used by the tracking helpers.
     */
    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var uriFormatter: UrlBuilder

    private fun sendTrackingEvent(eventAction: EventAction) {
        // Banner tracking here always uses the same string resource label with whatever
        // currentScreenData holds at that moment.
        val label = getString(R.string.games_banner_tracking_label)
        tracker.trackTemporaryBanner(currentScreenData, eventAction, label)
    }

    private var disposable: Disposable? = null

    /**
     * Set in onCreate before any observer can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var currentScreenData: MiraZoData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Vendors start as null until a BannersAndFiltersEntity supplies them.
        currentScreenData = GameListTrackingData(createListOfGamesData(), null)

        // Added to the fragment lifecycle rather than the view lifecycle, so it sees events across
        // view recreation.
        lifecycle.addObserver(PollingLifecycleObserver(viewModel))
    }

    override fun onDestroyView() {
        disposable?.dispose()
        // Drops the view pager reference held by the lazy headerAdapter, which outlives the
        // destroyed view.
        headerAdapter.setViewPager(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a game or another screen reloads games and user
        // data.
        viewModel.refreshGames()
        viewModel.refreshUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are all registered before reloadUserProfile and checkGdpr run, so events those
        // calls produce, such as gdprEvents, already have a listener.
        setupGamesGrid()
        setupFilterBar()
        setupMenu()
        observeViewState()
        observeNavigation()
        setupJackpotsList()
        viewModel.reloadUserProfile()
        viewModel.checkGdpr()
    }

    companion object {
        // Number of columns in the games grid
        private const val SPAN_COUNT = 2
        /**
         * Number of grid items ahead whose images the Glide preloader fetches.
         */
        private const val GAME_PRELOAD = 12
        /**
         * Blur radius passed to the BlurView over the empty layout.
         */
        private const val BLUR_RADIUS = 10F
    }
}
