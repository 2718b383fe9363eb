package cz.garrimex.hry.games.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.hry.games.adapter.FilterDialogAdapter
import app.databinding.AbstractFilterBinding
import decoration.EdgeSpacingItemDecoration
import decoration.SpacingItemDecoration
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.observeNonNull
import app.base2.StringIds
import app.games.list.VendorItem
import navigation.safeNavigate
import resources.DimenRes

class FilterDialogFragment : BaseFilterDialogFragment<AbstractFilterBinding, FilterViewModel>(
    stringId = StringIds.filterDialog,
    viewModelKClass = FilterViewModel::class
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onViewCreated subscribes once per fragment, not again
        // each time the view is recreated.
        viewModel.loadVendors()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeEvents()

        val bsDialog = (this.dialog as BottomSheetDialog)
        // Opens the sheet fully expanded instead of at the default collapsed peek height.
        @Suppress("MagicNumber")
        bsDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeEvents() {
        observeEvent(viewModel.dismissEvent) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.searchEvent) {
            val action = FilterDirections.actionNavigationFilterDialogToNavigationSearch()
            findNavController().safeNavigate(action)
        }
    }

    private fun setupRecycler() = with(binding.mFilterList) {
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every vendor takes one span, so the list shows two items per row.
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        adapter = FilterDialogAdapter(object : FilterDialogAdapter.VendorClickListener {
            override fun onVendorClick(item: VendorItem) {
                viewModel.toggleVendor(item)
            }
        })
        // The same spacing value is used for gaps between items and at the list edges.
        addItemDecoration(SpacingItemDecoration(@Suppress("MaxLineLength") resources.getDimension(DimenRes.itemSpacing).toInt()))
        addItemDecoration(EdgeSpacingItemDecoration(@Suppress("MaxLineLength") resources.getDimension(DimenRes.itemSpacing).toInt()))

        // Relies on the FilterDialogAdapter set above; each emitted list replaces the shown one.
        observeNonNull(viewModel.vendors) {
            (adapter as FilterDialogAdapter).submitList(it)
        }
    }
}
