/*
 * Shows the jackpots screen: its Compose content follows the view model's state, showing a loading
 * indicator, an error view, or an inflated view-binding layout for content. For content, a
 * horizontal carousel and a vertical tile list each get an adapter fed from the Content state's
 * primary or secondary items, and taps on either go back to the view model. Scrolling the tiles
 * fades a blur view over the carousel and reports the last visible tile to the view model. Events
 * from the view model either smooth-scroll the tile list or pop the back stack.
 */
package cz.garrimex.envelope.jackpots.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseComposeFragment
import blur.DefaultBlurAlgorithm
import cz.garrimex.envelope.databinding.FragmentJackpotsBinding
import extensions.observe
import feedback.ErrorContent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import loading.LoadingIndicator
import model.JackpotItem
import observers.ViewModelObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import scroll.ItemSmoothScroller

class JackpotsFragment : BaseComposeFragment() {
    val viewModel: JackpotsViewModel by viewModel()

    /**
     * Tile list layout manager kept for handleEvent; set in setupBinding and cleared in
     * onDestroyView so it does not outlive the view. While it is null, ShowDecoration events do
     * nothing because of the safe call.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observe(viewModel.events) {
            handleEvent(it)
        }
    }

    @Composable
    override fun ComposeScreen() {
        val uiState = viewModel.state.collectAsStateWithLifecycle().value
        StateContainer(uiState)
    }

    @Composable
    private fun StateContainer(uiState: JackpotsUiState) {
        when (uiState) {
            is JackpotsUiState.Content -> {
                // Keyed on the fragment, so AndroidViewBinding gets the same update lambda on each
                // recomposition instead of a new one.
                val onBinding = remember(this) {
                    { binding: FragmentJackpotsBinding ->
                        setupBinding(binding)
                    }
                }
                AndroidViewBinding(FragmentJackpotsBinding::inflate, update = onBinding)
            }

            is JackpotsUiState.Loading -> {
                LoadingIndicator()
            }

            is JackpotsUiState.Error -> {
                ErrorContent(
                    uiState.error,
                    Modifier.fillMaxSize(),
                    { stringResource(R.string.error_general) }
                )
            }
        }
    }

    private fun handleEvent(event: JackpotsEvent) {
        when (event) {
            is JackpotsEvent.ShowDecoration -> {
                // Smoothly scrolls the tiles list to the requested position
                val smoothScroller = ItemSmoothScroller(requireContext()).apply {
                    // The event's spacing value is used as the adapter position to scroll to.
                    targetPosition = event.spacing
                }
                layoutManager?.startSmoothScroll(smoothScroller)
            }

            is JackpotsEvent.Back -> {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupBinding(binding: FragmentJackpotsBinding) {
        // Blurs what is drawn in contentContainer behind the carousel, redrawing as that content
        // changes, and clears each frame with the window background.
        binding.blurTopCarousel.setupWith(binding.contentContainer, DefaultBlurAlgorithm(requireContext()))
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurRadius(10f)
            .setBlurAutoUpdate(true)
        val carouselAdapter = CarouselAdapter { jackpotItem ->
            onCarouselItemSelected(jackpotItem)
        }
        // Change animations are turned off so an item rebound with new data is not cross-faded.
        binding.carousel.apply {
            adapter = carouselAdapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Filtering to Content means Loading or Error emissions are skipped and never clear the
        // carousel.
        observe(
            viewModel.state
                .filterIsInstance<JackpotsUiState.Content>()
                .map { it.primary }
        ) {
            carouselAdapter.submitItems(it)
        }
        val tileAdapter = TileAdapter { jackpotItem ->
            onTileSelected(jackpotItem)
        }
        binding.tiles.apply {
            adapter = tileAdapter
            // Inside apply, the bare name layoutManager is the RecyclerView's property, so the
            // qualified this@ is needed to store the same instance in the fragment field.
            layoutManager = LinearLayoutManager(context).apply {
                this@JackpotsFragment.layoutManager = this
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        observe(
            viewModel.state
                .filterIsInstance<JackpotsUiState.Content>()
                .map { it.secondary }
        ) {
            tileAdapter.submitItems(it)
        }
        binding.tiles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val contentOffset = recyclerView.computeVerticalScrollOffset()
                updateBlurAlpha(binding.blurTopCarousel, contentOffset)

                // The safe cast gives null if the list uses some other layout manager; an empty
                // list gives NO_POSITION, and both cases skip the report.
                val lastVisibleItemPosition =
                    (binding.tiles.layoutManager as? LinearLayoutManager)
                        ?.findLastVisibleItemPosition()
                if (lastVisibleItemPosition != null && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    // canScrollVertically(1) is false once the list cannot scroll further down, so
                    // the view model can tell when the end is reached.
                    viewModel.onTilesScrolled(
                        lastVisibleItem = lastVisibleItemPosition,
                        canScrollVertically = binding.tiles.canScrollVertically(1)
                    )
                }
            }
        })
    }

    // Fades the blur in over the first 100 px of scrolling
    private fun updateBlurAlpha(view: View, contentOffset: Int) {
        // Example: an offset of 40 gives 0.4, 0 gives a fully transparent blur, and 100 or more
        // keeps it at 1.
        val newAlpha = when {
            contentOffset < 100 -> contentOffset / 100f
            else -> 1f
        }
        view.alpha = newAlpha
    }

    private fun onTileSelected(jackpotItem: JackpotItem) {
        viewModel.selectTile(jackpotItem)
    }

    private fun onCarouselItemSelected(jackpotItem: JackpotItem) {
        viewModel.selectCarouselItem(jackpotItem)
    }

    companion object
}
