/*
 * Jackpot screen fragment with three parts: a vertical prize list, a horizontal provider carousel,
 * and a blurred header that fades in as the list scrolls. The prize list joins a totals section
 * with per-provider jackpots. The view model feeds both lists through observed data and sends
 * one-shot events saying where to scroll and when to leave. Scrolling the prize list reports the
 * first visible position to the view model, and tapping a carousel entry asks the view model to
 * scroll. Any link between the two lists runs only through the view model.
 */
package cz.garrimex.hry.jackpots.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import databinding.JackpotsBinding
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import eightbitlab.com.blurview.RenderScriptBlur
import app.handlers.PollingLifecycleObserver
import app.jackpot2.GameProvider

class JackpotsFragment : JackpotsBaseFragment<JackpotsBinding, JackpotViewModel>(
    R.layout.fragment_jackpots,
    JackpotViewModel::class,
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added once per fragment instance, tied to the fragment lifecycle rather than the view
        // lifecycle.
        lifecycle.addObserver(PollingLifecycleObserver(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are set up before observeEvents, so primaryList already has its layout manager
        // when a scroll event arrives.
        setupPrizeList()
        setupJackpotList()
        setupBlurEffect()
        observeEvents()
    }

    private fun setupJackpotList() {
        val adapter = ProviderAdapter(this::onProviderSelected)
        // Change animations are turned off so that updates rebind in place without a crossfade.
        // The plain cast assumes the default SimpleItemAnimator is still in place.
        binding.secondaryList.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        observeNonNull(viewModel.providerChoices) { adapter.submitList(it) }
    }

    private fun setupPrizeList() {
        val topAdapter = PelbeNoAdapter()
        val jackpotAdapter = JackpotListAdapter(viewModel)
        // ConcatAdapter puts all totals rows before the provider rows, so positions on this list
        // count the totals section first.
        val concatAdapter = ConcatAdapter(topAdapter, jackpotAdapter)

        binding.primaryList.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        observeNonNull(viewModel.providerItems) { jackpotAdapter.submitList(it) }
        observeNonNull(viewModel.totalItems) { topAdapter.submitList(it) }

        binding.primaryList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset is passed first so the header alpha updates even when no position
                    // is found. Without a LinearLayoutManager, or with no visible item, the
                    // handler stops before notifying the view model.
                    onScrollOffsetChanged(recyclerView.computeVerticalScrollOffset())
                    val layoutManager = recyclerView.layoutManager
                    val position = (layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition()
                        ?.takeIf { it != RecyclerView.NO_POSITION }
                        ?: return
                    // The second argument is false once the list cannot scroll further down, that
                    // is, at the bottom.
                    viewModel.selectProviderAt(
                        position,
                        recyclerView.canScrollVertically(1),
                    )
                }
            },
        )
    }

    private fun setupBlurEffect() {
        binding.run {
            // Blurs rootLayout behind the blur view with radius 10 and clears each frame with the
            // window background. Auto-update keeps the blur re-rendering as the content changes.
            blurView
                .setupWith(rootLayout, RenderScriptBlur(requireContext()))
                .setFrameClearDrawable(requireActivity().window.decorView.background)
                .setBlurRadius(10.0f)
                .setBlurAutoUpdate(true)
        }
    }

    private fun observeEvents() {
        // A new scroller is built for each event and targets the adapter position sent by the view
        // model. If no layout manager is attached, the event is dropped.
        observeEvent(viewModel.scrollPosition) { index ->
            val smoothScroller = CenteredSmoothScroller(requireContext())
            smoothScroller.targetPosition = index
            binding.primaryList.layoutManager?.startSmoothScroll(smoothScroller)
        }
        // The event's payload is ignored; any emission pops this screen off the back stack.
        observeEvent(viewModel.navigateEvents) {
            findNavController().popBackStack()
        }
    }

    private fun onProviderSelected(game: GameProvider) {
        viewModel.scrollToProvider(game)
    }

    private fun onScrollOffsetChanged(verticalScrollOffset: Int) {
        // Alpha rises linearly over the first 100 px of offset and then stays at 1. Offset 0 gives
        // 0, offset 50 gives 0.5, and offset 100 or more gives 1.
        val alpha = (verticalScrollOffset.toFloat() / HEADER_ALPHA_MAX_ZONE)
            .takeIf { verticalScrollOffset < HEADER_ALPHA_MAX_ZONE }
            ?: 1.0f
        binding.blurView.alpha = alpha
    }

    companion object {
        private const val HEADER_ALPHA_MAX_ZONE = 100
    }
}
