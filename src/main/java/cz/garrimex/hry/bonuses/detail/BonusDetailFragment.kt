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
import cz.garrimex.hry.bonuses.adapter.BonusDetailAdapter
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.BonusDetailBindingBase
import app.ui.decoration.GridSpacingDecoration
import app.ui.decoration.ItemSpacingDecoration
import app.ui.drawer.MainActivityViewModel
import app.ui.drawer.PlayerSettingsViewModel
import app.ui.drawer.SmoothScrollable
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.observeNonNull
import helpers.FragmentUtils
import helpers.NavigationUtils
import app.base2.ColorIds
import app.base2.ResourceIds2
import app.base2.StringIds
import javax.inject.Inject
import media.MediaSourceFactory
import player.VideoPlayer
import reports.showErrorDialog
import resources.DimenRes
import app.screenstate.DialogErrorState
import app.screenstate.Ready
import screenstate.getMessage
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import app.utils.UrlBuilder

class BonusDetailFragment : BaseBindingFragment<BonusDetailBindingBase, BonusDetailViewModel>(
    StringIds.stringId,
    BonusDetailViewModel::class
), MiraZoListener, SmoothScrollable {

    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var mediaSourceFactory: MediaSourceFactory

    @Inject
    lateinit var uriFormatter: UrlBuilder

    private val mainViewModel: PlayerSettingsViewModel by activityViewModels()
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    override lateinit var currentScreenData: MiraZoData

    private val args: BonusDetailFragmentArgs by navArgs()

    // Kept as a separate delegate so onDestroy can tell whether the player was ever created.
    private val exoplayerLazy = lazy {
        VideoPlayer.Builder(requireContext(), mediaSourceFactory).build()
    }
    private val exoplayer: VideoPlayer by exoplayerLazy

    /**
     * The same screen config feeds both currentScreenData and each trackScreen call.
     */
    private fun getScreenData() = FragmentUtils.createScreenConfig(this, "bonusDetail", VerticalCode.NO_VERTICAL)

    private fun observeViewModel() {
        observeEvent(viewModel.itemIdEvents) {
            NavigationUtils.navigateTo(findNavController(), it)
        }

        observeEvent(viewModel.linkEvents) {
            NavigationUtils.openUrl(findNavController(), requireActivity(), it, uriFormatter)
        }

        // An error shows a message on the main activity, if one is attached, and then leaves this
        // screen.
        observeEvent(viewModel.errorEvents) {
            FragmentUtils.getMainActivity(this)?.showMessageRes(ResourceIds2.resourceId)
            ensureDestinationPopped(findNavController())
        }

        observeNonNull(viewModel.uiState) {
            // Ready is not tracked here; every other state is reported, flagged as an error only
            // for DialogErrorState, with an empty message when none exists.
            if (it !is Ready) {
                trackScreen(
                    getScreenData(),
                    ScreenType.OTHER,
                    it is DialogErrorState,
                    it.getMessage(requireContext()).orEmpty()
                )
            }
        }

        observeEvent(sharedViewModel.dataRefreshEvent) {
            // A shared data refresh returns the list to the top.
            scrollToPosition(0)
        }

        observeEvent(viewModel.favouriteEvents) {
            trackItem(it)
        }

        showErrorDialog(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenData = DefaultMiraZoData(getScreenData(), ScreenType.OTHER)
        // Loaded in onCreate rather than onViewCreated, so recreating the view after back
        // navigation does not reload the bonus.
        viewModel.loadBonus(args.bonusId)
    }

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the menu goes away with the view and shows
        // only while resumed.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, mainViewModel, ColorIds.colorId),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onDestroy() {
        if (exoplayerLazy.isInitialized()) {
            // Released in onDestroy, not with the view, so one player instance outlives view
            // recreation.
            exoplayer.release()
        }
        super.onDestroy()
    }

    private fun setupRecyclerView() {
        binding.mainRecyclerView.apply {
            // The adapter gets a lambda, so the player is built only if the adapter invokes it;
            // onDestroy then releases it.
            adapter = BonusDetailAdapter(viewModel) { exoplayer }
            // Two columns; the lookup below decides which items take only one.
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
                    resources.getDimension(DimenRes.itemSpacing).toInt(),
                    resources.getDimension(DimenRes.topSpacing).toInt(),
                )
            )
            addItemDecoration(
                ItemSpacingDecoration(
                    spacing = resources.getDimension(DimenRes.itemSpacing).toInt(),
                    topSpacing = resources.getDimension(DimenRes.topSpacing).toInt(),
                    specialFullItemSpacing = resources.getDimension(DimenRes.fullItemSpacing).toInt()
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            observeNonNull(viewModel.itemsLiveData) {
                (adapter as BonusDetailAdapter).submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupMenu()
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.mainRecyclerView
    }
}
