/*
 * Shows a screen whose single RecyclerView stacks a carousel section above a list of contests or
 * bonuses, fed by the activity-scoped SeldaRelViewModel. onCreate picks the list type from the
 * navigation argument and builds the contest adapter once per fragment instance. onViewCreated
 * then postpones the enter transition, builds the list, binds observers, adds the toolbar menu and
 * wires pull-to-refresh. From then on, view-model events drive navigation, opening of links,
 * snackbars and tracking through Tracker and trackScreen.
 */
package cz.garrimex.hry.seldarel

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionInflater
import android.os.Bundle
import android.view.View
import cz.garrimex.hry.R
import app.seldevio.SeldaRelScreenView
import app.databinding.AbstractSeldaRelBinding
import app.decoration.BottomDividerDecoration
import app.decoration.SectionSeparatorDecoration
import app.screenstate.DialogErrorState
import app.screenstate.getMessage
import app.ticker.TickerLifecycleObserver
import app.toolbar.ToolbarMenuProvider
import app.ui.drawer.MainActivityViewModel
import app.ui.drawer.PlayerSettingsViewModel
import app.ui.drawer.SmoothScrollable
import seldarel.ui.adapter.RewardsAdapter
import seldarel.ui.adapter.SectionAdapter
import hostpage.gamelist.FabScrollListener
import com.google.android.material.snackbar.Snackbar
import core.extensions.enableMultiLine
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.seldarel.model.ListType
import cz.garrimex.hry.seldarel.model.items.UpcomingContest
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import extensions.createScreenEvent
import extensions.getMainFab
import extensions.navigateSafely
import extensions.navigateSafelyWithExtras
import extensions.openUrl
import seldarel.ui.adapter.UpcomingContestAdapter
import reports.showErrorDialog
import mirazo.DefaultMiraZoData
import mirazo.ScreenConfig
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.messageFor

class RewardsFragment : BaseSeldaRelFragment<AbstractSeldaRelBinding, SeldaRelViewModel>(
    R.layout.fragment_rewards,
    SeldaRelViewModel::class
), MiraZoListener, SmoothScrollable {

    /**
     * Being lateinit, it must be assigned before any observer in bindObservers fires, or the
     * access throws.
     */
    override lateinit var tracker: Tracker

    private lateinit var contestAdapter: RewardsAdapter

    private val navArgs: RewardsFragmentArgs by navArgs()

    /**
     * Screen data passed to every tracker call in bindObservers; it describes the bonuses screen
     * regardless of the list type shown.
     */
    override var currentScreenData: MiraZoData =
        DefaultMiraZoData(createScreenEvent("bonusy", VerticalCode.NO_VERTICAL), ScreenType.OTHER)

    /**
     * An explicit override is required because more than one supertype provides this member. It
     * delegates to the MiraZoListener version.
     */
    override fun trackFragmentSwitch(screenData: MiraZoData) =
        super<MiraZoListener>.trackFragmentSwitch(screenData)

    /**
     * Same forced choice as trackFragmentSwitch, resolving the clash in favour of the
     * MiraZoListener implementation.
     */
    override fun trackScreen(
        screenConfig: ScreenConfig,
        screenType: ScreenType,
        isDialog: Boolean,
        name: String
    ) = super<MiraZoListener>.trackScreen(screenConfig, screenType, isDialog, name)

    /**
     * Picks the SmoothScrollable implementation for the same reason.
     */
    override fun smoothScrollToPosition(position: Int) = super<SmoothScrollable>.smoothScrollToPosition(position)

    /**
     * activityViewModels scopes these to the activity, so their state outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    override val viewModel: SeldaRelViewModel by activityViewModels()

    private val menuViewModel: PlayerSettingsViewModel by activityViewModels()
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    private fun bindObservers() {
        observeEvent(viewModel.contestInfoEvent) { data ->
            tracker.trackTournament(currentScreenData, data)
        }
        observeEvent(viewModel.itemClickData) { data ->
            /* tracking */
            tracker.trackBonusOpen(currentScreenData, data.name)
            /* opening screens*/
            findNavController().navigateSafely(
                SeldaRelDirections.actionNavigationBonusesToNavigationBonusDetail(data.id)
            )
        }
        // The open is tracked even when link is null, in which case nothing is opened.
        observeEvent(viewModel.itemSecondaryClickData) { item ->
            tracker.trackBonusOpen(currentScreenData, item.name)
            item.link?.let { openUrl(it) }
        }
        observeEvent(viewModel.positionEvent) { position ->
            findNavController().navigateSafely(
                SeldaRelDirections.actionToGameRedirection(
                    position
                )
            )
        }
        // Only BONUSES and CONTESTS emissions report a screen view; any other list type is ignored
        // here.
        observeNonNull(viewModel.pagingData) { screenView ->
            when (screenView.listType) {
                ListType.BONUSES -> trackBonusesScreen(screenView)
                ListType.CONTESTS -> trackContestsScreen(screenView)
                else -> {}
            }
        }
        observeEvent(viewModel.linkEvent) { url ->
            openUrl(url)
        }
        // A refresh announced through the shared activity model scrolls this list back to its top.
        observeEvent(sharedViewModel.dataRefreshEvent) {
            smoothScrollToPosition(0)
        }
        observeEvent(viewModel.sectionEvent) {
            findNavController().navigateSafely(SeldaRelDirections.actionToCalverio())
        }

        showErrorDialog(viewModel)

        // Stops the spinner started by the pull-to-refresh listener set in onViewCreated.
        observeNonNull(viewModel.refreshEvent) {
            binding.refreshLayout.isRefreshing = false
        }
        observeEvent(viewModel.rulesUrlEvent) { urlString ->
            findNavController().navigateSafely(SeldaRelDirections.actionToPdfReader(urlString))
        }
        observeEvent(viewModel.errorEvent) {
            val message = it.messageFor(requireContext())
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).enableMultiLine().show()
        }
        observeEvent(viewModel.gamesEvent) { data ->
            findNavController().navigateSafely(
                SeldaRelDirections.actionToContestGames(data)
            )
        }
    }

    /**
     * Bound to viewLifecycleOwner and RESUMED, so the menu is present only while the fragment is
     * resumed and is removed when its view is destroyed.
     */
    private fun setupMenu() =
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, menuViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

    private fun setupRecycler() {
        // The adapter lives as long as the fragment, so it gets the current view's lifecycle owner
        // each time a view is created.
        contestAdapter.lifecycleOwner = viewLifecycleOwner

        // The listener stored in viewPool forwards a contest click, together with its
        // shared-element extras, to openContestDetail.
        contestAdapter.viewPool = UpcomingContestAdapter.OnContestClickListener { item, extras ->
            openContestDetail(item, extras)
        }

        val carouselAdapter = SectionAdapter(viewModel)

        val list = binding.list

        // ConcatAdapter numbers positions across both adapters: if the carousel holds two items,
        // position 2 is the first contest row.
        list.adapter = ConcatAdapter(carouselAdapter, contestAdapter)
        list.layoutManager = LinearLayoutManager(list.context)
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        getMainFab()?.let { fab ->
            list.addOnScrollListener(FabScrollListener(fab, sharedViewModel))
        }

        // Reports the currently visible item range to the view model
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = list.layoutManager as LinearLayoutManager
                // The positions are global over the concatenated list; RecyclerView also calls
                // onScrolled after a layout change with dx and dy of zero, so visible items are
                // reported without a user scroll.
                viewModel.trackImpressions(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
            }
        })
        list.addItemDecoration(BottomDividerDecoration())
        list.addItemDecoration(SectionSeparatorDecoration())

        // Pairs with postponeEnterTransition in onViewCreated: the enter transition starts only
        // once the list is about to draw its first frame.
        list.doOnPreDraw { startPostponedEnterTransition() }

        observeNonNull(viewModel.sectionsData) {
            contestAdapter.submitList(it)
        }
        observeNonNull(viewModel.carouselsData) {
            carouselAdapter.submitList(it)
        }
    }

    /**
     * Returns the same list that setupRecycler configures.
     */
    override fun getRecyclerView(): RecyclerView = binding.list

    private fun openContestDetail(item: UpcomingContest, extras: FragmentNavigator.Extras) {
        // Set just before navigating, so the contest exit animation plays for this navigation;
        // onViewCreated sets it back to null when the view is recreated.
        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.contest_exit)
        findNavController().navigateSafelyWithExtras(
            SeldaRelDirections.actionNavigationBonusesToUpcomingContestDetail(
                item
            ), extras
        )
    }

    /**
     * Pull-to-refresh returns to the default list type rather than reloading the current one.
     */
    private fun refreshContests() = viewModel.selectDefaultListType()

    private fun trackContestsScreen(screenView: SeldaRelScreenView) {
        // isDialog is true only when the error is a DialogErrorState; with no error the name is an
        // empty string.
        trackScreen(
            createScreenEvent("tournaments", VerticalCode.NO_VERTICAL),
            ScreenType.LIST_TOURNAMENTS,
            screenView.error is DialogErrorState,
            screenView.error?.getMessage(requireContext()).orEmpty()
        )
    }

    private fun trackBonusesScreen(screenView: SeldaRelScreenView) {
        trackScreen(
            createScreenEvent("bonusy", VerticalCode.NO_VERTICAL),
            ScreenType.OTHER,
            screenView.error is DialogErrorState,
            screenView.error?.getMessage(requireContext()).orEmpty()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached to the fragment lifecycle, not the view lifecycle, so it is registered once per
        // instance.
        lifecycle.addObserver(TickerLifecycleObserver(viewModel))
        // Applied here and not in onViewCreated, so returning to this screen keeps whatever list
        // type was selected since.
        viewModel.selectListTypeByQuery(navArgs.type)
        // Must exist before onViewCreated, because setupRecycler reads it without a check.
        contestAdapter = RewardsAdapter(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = super.onViewCreated(view, savedInstanceState).also {
        // Called before setupRecycler, which registers the matching startPostponedEnterTransition.
        postponeEnterTransition()
        setupRecycler()
        bindObservers()
        setupMenu()
        binding.refreshLayout.setOnRefreshListener {
            refreshContests()
        }
        // Clears the contest exit transition left by openContestDetail, so a later navigation from
        // this screen does not reuse it.
        exitTransition = null
    }
}
