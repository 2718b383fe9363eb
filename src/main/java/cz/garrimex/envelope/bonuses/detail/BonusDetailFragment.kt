/*
 * Shows a bonus detail screen whose Compose content switches between loading, error and a
 * two-column RecyclerView grid according to the view model's state, while one-off view-model
 * events drive navigation, messages and scrolling. The view model is created with the params from
 * the navigation arguments and gets the fragment's lifecycle events through an observer added in
 * onCreate. Adapter clicks go straight to the view model. The RecyclerView built inside
 * AndroidView is kept in a field until the view is destroyed, so scroll events can reach it. The
 * image loader is built lazily on first use and shut down in onDestroy only if it was built.
 */
package cz.garrimex.envelope.bonuses.detail

import decoration.EdgeSpacingItemDecoration
import decoration.SpacingItemDecoration
import args.BonusDetailArgs
import data.BonusRepository
import adapter.BonusListAdapter
import resources.R
import strings.R as StringsR
import common.ViewModelObserver
import common.scrollToItem
import error.ErrorView
import loading.LoadingView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.envelope.main.MainActivity
import base.BaseComposeFragment
import extensions.collectFlow
import extensions.navigate
import extensions.navigateBack
import helpers.findActivity
import helpers.showMessage
import model.BonusItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import v2.ImageLoader

class BonusDetailFragment : BaseComposeFragment() {

    /**
     * Set in the AndroidView factory and cleared in onDestroyView, so a ScrollToTop event handled
     * without a view calls scrollToItem on null.
     */
    private var recyclerView: RecyclerView? = null

    private val argsLazy: BonusDetailArgs by navArgs()

    private val repository by inject<BonusRepository>()

    private val viewModel by viewModel<BonusDetailViewModel> {
        parametersOf(argsLazy.bonusDetailParams)
    }

    /**
     * The Lazy itself is kept so onDestroy can check isInitialized, and a loader is never built
     * just to be shut down.
     */
    private val imageLoaderLazy = lazy {
        ImageLoader.Builder(requireContext(), repository).build()
    }

    private val imageLoader by imageLoaderLazy

    /**
     * The adapter lives as long as the fragment, not the view, and gets the loader through a
     * lambda, so the lazy loader, which needs requireContext, is only built when the adapter first
     * asks for it.
     */
    private val adapter = BonusListAdapter(
        listener = object : BonusListAdapter.Listener {
            override fun onBonusClick(item: BonusItem) {
                viewModel.onBonusClick(item)
            }

            override fun onBuyClick(item: BonusItem) {
                viewModel.onBuyClick(item)
            }

            override fun onLinkClick(link: String) {
                viewModel.onLinkClick(link)
            }
        },
        imageLoader = { imageLoader }
    )

    private fun observeEvents() {
        collectFlow(viewModel.events) { event ->
            when (event) {
                is BonusDetailEvent.Back -> {
                    // If findActivity returns null the message is skipped, but the back navigation
                    // still runs.
                    findActivity()?.showMessageRes(StringsR.string.bonus_detail_message)
                    findNavController().navigateBack()
                }
                is BonusDetailEvent.Navigate -> {
                    findNavController().navigate(
                        destination = event.destination,
                        activity = requireActivity()
                    )
                }
                is BonusDetailEvent.ScrollToTop -> recyclerView.scrollToItem(0)
                is BonusDetailEvent.ShowMessage -> findNavController().showMessage(event.message)
            }
        }
    }

    private fun setupRecyclerView(view: RecyclerView) {
        // With clipToPadding off, the bottom padding lets the last items scroll above it instead
        // of being cut off at the padding edge.
        val bottomPadding = view.resources.getDimensionPixelSize(R.dimen.list_bottom_padding)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            bottomPadding
        )
        view.clipToPadding = false

        view.adapter = adapter

        // Type-5 items take one of two columns and everything else takes both, so a full-width
        // item followed by three type-5 items lays out as rows of 1, 2 and 1 items.
        val layoutManager = GridLayoutManager(view.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 5 take one column, all others span the full row
                override fun getSpanSize(position: Int): Int =
                    when (view.adapter?.getItemViewType(position)) {
                        5 -> 1
                        else -> 2
                    }
            }
        }
        view.layoutManager = layoutManager

        // Both decorations read the same horizontal spacing; getDimension is truncated by toInt,
        // so 7.5px becomes 7.
        view.addItemDecoration(
            SpacingItemDecoration(
                horizontalSpacing = view.resources.getDimension(R.dimen.grid_spacing_horizontal).toInt(),
                verticalSpacing = view.resources.getDimension(R.dimen.grid_spacing_vertical).toInt()
            )
        )

        view.addItemDecoration(
            EdgeSpacingItemDecoration(
                horizontalSpacing = view.resources.getDimension(R.dimen.grid_spacing_horizontal).toInt(),
                edgeSpacingVertical = view.resources.getDimension(R.dimen.grid_spacing_vertical).toInt(),
                edgeSpacingHorizontal = view.resources.getDimension(R.dimen.grid_spacing_edge).toInt()
            )
        )

        (view.itemAnimator as SimpleItemAnimator).run {
            // The cast throws if the animator is replaced by one that is not a SimpleItemAnimator;
            // with change animations off, items updated by submitItems are not cross-faded.
            supportsChangeAnimations = false
        }
    }

    @Composable
    private fun Content(state: BonusDetailState.Content) {
        // The factory runs when this AndroidView first enters composition, while update runs after
        // it and again on each recomposition, so every new Content state resubmits its items to
        // the same adapter.
        AndroidView(
            factory = { context ->
                RecyclerView(context)
                    .apply(::setupRecyclerView)
                    .also { view -> recyclerView = view }
            },
            update = {
                adapter.submitItems(state.items)
            }
        )
    }

    @Composable
    private fun StateContainer(state: BonusDetailState) {
        when (state) {
            is BonusDetailState.Content -> Content(state)

            is BonusDetailState.Error -> ErrorView(
                errorMessage = state.message,
                modifier = Modifier.fillMaxWidth(),
                onRetryClicked = viewModel::onRetryClicked
            )

            is BonusDetailState.Loading -> LoadingView()
        }
    }

    @Composable
    override fun ComposeScreen() {
        StateContainer(state = viewModel.state.collectAsStateWithLifecycle().value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate so the observer sees the lifecycle from creation onward.
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    override fun onDestroy() {
        if (imageLoaderLazy.isInitialized()) {
            imageLoader.shutdown()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view; the fragment and adapter may outlive it.
        recyclerView = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are collected once the view exists, because the handlers use findNavController,
        // requireActivity and the recycler view.
        observeEvents()
    }
}
