/*
 * Shows the vendor filter as a fully expanded bottom sheet with a two-column vendor grid. Vendor
 * loading starts in onCreate, before the view exists. Once the view is created, the grid observes
 * the vendors LiveData, and taps on a vendor are passed to the view model's toggleVendor. The view
 * model's dismiss and search events drive navigation away from the sheet.
 */
package cz.garrimex.hry.games.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.VendorAdapter
import app.databinding.AbstractFilterBinding
import decoration.EdgeSpacingItemDecoration
import decorations.MarginDecoration
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import app.games.list.VendorItem
import extensions.navigateSafely

class FilterDialogFragment : BaseFilterDialogFragment<AbstractFilterBinding, FilterViewModel>(
    R.layout.fragment_filter_dialog,
    FilterViewModel::class
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so loading is not restarted each time the view
        // is recreated.
        viewModel.loadVendors()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeEvents()

        // The cast assumes the base class creates a BottomSheetDialog. Expanding it shows the
        // whole sheet at once instead of the collapsed peek height.
        val bsDialog = (this.dialog as BottomSheetDialog)
        @Suppress("MagicNumber")
        bsDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun observeEvents() {
        observeEvent(viewModel.dismissEvent) {
            // Closes the sheet by popping its destination off the nav back stack rather than
            // calling dismiss().
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.searchEvent) {
            findNavController().navigateSafely(FilterDirections.actionNavigationFilterDialogToNavigationSearch())
        }
    }

    private fun setupRecycler() = with(binding.mFilterList) {
        // Every position takes one of the two spans, so vendors fill two equal columns row by row.
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        adapter = VendorAdapter(object : VendorAdapter.VendorClickListener {
            override fun onVendorClick(item: VendorItem) {
                viewModel.toggleVendor(item)
            }
        })
        // Both decorations use the same itemSpacing dimension, truncated to whole pixels.
        addItemDecoration(MarginDecoration(resources.getDimension(R.dimen.itemSpacing).toInt()))
        addItemDecoration(EdgeSpacingItemDecoration(resources.getDimension(R.dimen.itemSpacing).toInt()))

        // Each emitted list replaces the adapter's contents through submitList. The cast relies on
        // the adapter set above.
        observeNonNull(viewModel.vendors) {
            (adapter as VendorAdapter).submitList(it)
        }
    }
}
