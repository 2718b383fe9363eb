/*
 * Shows game filter options as a two-column grid inside a bottom sheet dialog. setupGrid sends
 * item clicks to viewModel.select and submits each state emission's items to the adapter. A
 * separate navigation flow either goes back or opens the info screen. onViewCreated builds the
 * grid, starts both observers, then expands the sheet fully.
 */
package cz.garrimex.envelope.games.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.envelope.games.adapter.FilterDialogAdapter
import databinding.GameFilterBinding
import decoration.EdgeSpacingDecoration
import decoration.ItemSpacingDecoration
import design.Dimens
import extensions.back
import extensions.navigateSafe
import extensions.observeFlow
import items.GameFilterItem
import layouts.LayoutIdConstants
import state.GameFilterState

class GameFilterDialog : BaseDialogFragment<GameFilterBinding, GameFilterViewModel>(
    LayoutIdConstants.gameFilterDialog,
    GameFilterViewModel::class,
) {

    /**
     * The adapter is assigned before state collection starts because handleItems casts the adapter
     * to FilterDialogAdapter, and that cast would throw while the adapter is still unset.
     */
    private fun setupGrid() {
        with(binding.list) {
            val layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
                spanSizeLookup = SpanSizeLookup()
            }
            this.layoutManager = layoutManager
            adapter = FilterDialogAdapter(object : FilterDialogAdapter.Listener {
                override fun onItemClicked(item: GameFilterItem) {
                    viewModel.select(item)
                }
            })
            // The same gridSpacing dimension is used for edge and inter-item spacing. The float
            // pixel value is truncated by toInt, so 12.7 becomes 12.
            addItemDecoration(EdgeSpacingDecoration(resources.getDimension(Dimens.gridSpacing).toInt()))
            addItemDecoration(ItemSpacingDecoration(resources.getDimension(Dimens.gridSpacing).toInt()))
            observeFlow(viewModel.state) { handleItems(it) }
        }
    }

    private fun observeState() {
        observeFlow(viewModel.navigation) { handleNavigation(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupGrid()
        observeState()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Every position takes one span, so with SPAN_COUNT of 2 each row holds two items. For
     * example, 5 items fill three rows and the last row holds a single item.
     */
    class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = 1
    }

    companion object {

        /**
         * Column count for the GridLayoutManager, and the span total that SpanSizeLookup divides.
         */
        const val SPAN_COUNT = 2

        /**
         * Each state replaces the adapter's contents with that state's full item list, not a
         * partial change.
         */
        private fun RecyclerView.handleItems(state: GameFilterState) {
            (adapter as FilterDialogAdapter).submit(state.items)
        }

        /**
         * Back leaves through the back extension, and ToInfo navigates with the generated toInfo
         * direction through navigateSafe.
         */
        private fun GameFilterDialog.handleNavigation(event: GameFilterNavigation) {
            when (event) {
                GameFilterNavigation.Back -> findNavController().back()
                GameFilterNavigation.ToInfo -> findNavController().navigateSafe(GameFilterDialogDirections.toInfo())
            }
        }
    }
}
