/*
 * Shows the detail screen for one bonus. onCreate asks the view model to load the bonus named by
 * the navigation arguments, and onViewCreated sets up the two-column list, the view-model
 * observers and the toolbar menu, in that order. Item ids and links from the view model become
 * navigation, an error event shows a message and leaves the screen, and non-ready UI states are
 * reported to the tracker. One ExoPlayer is shared through the list adapter: it is built on first
 * use and released in onDestroy only if it was built.
 */
package cz.garrimex.hry.bonuses.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import extensions.createScreenEvent
import extensions.getMainActivity
import extensions.navigateOrOpenExternal
import extensions.navigateToGame
import feed.FeedAdapter
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.BonusDetailBindingBase
import app.ui.decoration.GridSpacingDecoration
import app.ui.decoration.ItemSpacingDecoration
import app.ui.drawer.MainActivityViewModel
import app.ui.drawer.PlayerSettingsViewModel
import app.ui.drawer.SmoothScrollable
import javax.inject.Inject
import reports.showErrorDialog
import app.screenstate.DialogErrorState
import app.screenstate.Ready
import app.screenstate.getMessage
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import app.utils.UrlBuilder

class BonusDetailFragment : HiltBonusDetailBaseFragment<BonusDetailBindingBase, BonusDetailViewModel>(
    R.layout.fragment_bonus_detail,
    BonusDetailViewModel::class
), MiraZoListener, SmoothScrollable {

    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var mediaSourceFactory: DefaultMediaSourceFactory

    @Inject
    lateinit var uriFormatter: UrlBuilder

    private val mainViewModel: PlayerSettingsViewModel by activityViewModels()
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    override lateinit var currentScreenData: MiraZoData

    private val args: BonusDetailFragmentArgs by navArgs()

    // Kept as a separate delegate so onDestroy can tell whether the player was ever created.
    private val exoplayerLazy = lazy {
        // Built from the injected media source factory on first access; requireContext means that
        // access must happen while the fragment is attached.
        ExoPlayer.Builder(requireContext(), mediaSourceFactory).build()
    }
    private val exoplayer: ExoPlayer by exoplayerLazy

    /**
     * The same event data feeds both currentScreenData and the state tracking below, so both
     * report the screen as "bonusDetail".
     */
    private fun getScreenData() = createScreenEvent("bonusDetail", VerticalCode.NO_VERTICAL)

    private fun observeViewModel() {
        observeEvent(viewModel.itemIdEvents) {
            findNavController().navigateToGame(it)
        }

        observeEvent(viewModel.linkEvents) {
            findNavController().navigateOrOpenExternal(requireActivity(), it, uriFormatter)
        }

        // A missing bonus shows a message and then pops this destination, so the user is not left
        // on an empty detail screen.
        observeEvent(viewModel.errorEvents) {
            getMainActivity()?.showMessageRes(R.string.bonusNotFound)
            findNavController().ensureDestinationPopped()
        }

        // Ready states are not tracked here; every other state is tracked with a flag for whether
        // it is a dialog error and its message, or an empty string when getMessage returns null.
        observeNonNull(viewModel.uiState) {
            if (it !is Ready) {
                trackScreen(
                    getScreenData(),
                    ScreenType.OTHER,
                    it is DialogErrorState,
                    it.getMessage(requireContext()).orEmpty()
                )
            }
        }

        // A refresh announced by the activity scrolls the list back to the top.
        observeEvent(sharedViewModel.dataRefreshEvent) {
            smoothScrollToPosition(0)
        }

        observeEvent(viewModel.favouriteEvents) {
            trackItemSelection(it)
        }

        showErrorDialog(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate so the lateinit property is set before any view-stage code reads
        // it.
        currentScreenData = DefaultMiraZoData(getScreenData(), ScreenType.OTHER)
        // Loading from onCreate rather than onViewCreated runs it once per fragment instance, not
        // again each time the view is recreated.
        viewModel.loadBonus(args.bonusId)
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu is added while the view is resumed
        // and removed below that state, which avoids duplicate menus after view recreation.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, mainViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onDestroy() {
        // Checking the delegate avoids building a player only to release it.
        if (exoplayerLazy.isInitialized()) {
            exoplayer.release()
        }
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The adapter gets a lambda instead of the player, so the player is built only if and
            // when the adapter calls it.
            adapter = FeedAdapter(viewModel) { exoplayer }
            // Two columns: a type-6 item has span 1 and takes half a row, so two of them in a row
            // fit side by side, while any other item has span 2 and fills the row.
            layoutManager = GridLayoutManager(context, 2).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items of view type 6 share a row; all others span both columns.
                        return when (adapter?.getItemViewType(position)) {
                            6 -> 1
                            else -> 2
                        }
                    }
                })
            }

            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimension(R.dimen.bonusItemSpacing).toInt(),
                    resources.getDimension(R.dimen.bonusTopSpacing).toInt(),
                )
            )
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimension(R.dimen.bonusItemSpacing).toInt(),
                    resources.getDimension(R.dimen.bonusTopSpacing).toInt(),
                    resources.getDimension(R.dimen.bonusFullItemSpacing).toInt()
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The cast is needed because the adapter property is typed as a plain RecyclerView
            // adapter.
            observeNonNull(viewModel.itemsLiveData) {
                (adapter as FeedAdapter).submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupMenu()
    }

    /**
     * Supplies the list that SmoothScrollable scrolling acts on, including the scroll to position
     * 0 after a refresh.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }
}
