/*
 * Shows a bottom-sheet dialog listing one game's split-screen entries, driven by
 * SplitScreenViewModel. onCreate hands the navigation id to the view model and starts loading, so
 * the load runs once per fragment instance rather than on every view recreation. onViewCreated
 * then wires up the list and the observers and forces the sheet fully open. Tapping a row sends
 * the item to the view model, which answers with a detail event that navigates to the game detail
 * screen. A close event pops this destination.
 */
package cz.garrimex.hry.games.splitscreen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.SplitScreenBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import extensions.navigateSafely

class SplitScreenDialogFragment : SplitScreenDialogFragmentBase<SplitScreenBinding, SplitScreenViewModel>(
        R.layout.dialog_split_screen,
        SplitScreenViewModel::class
) {

    private val args: SplitScreenDialogFragmentArgs by navArgs()

    private fun setupItems() {
        val adapter = SplitScreenAdapter { item -> viewModel.selectItem(item) }
        binding.recyclerView.apply {
            setAdapter(adapter)
            setLayoutManager(LinearLayoutManager(context))
        }
        observeNonNull(viewModel.getItems()) { items -> adapter.submitList(items) }
    }

    private fun observeState() {
        observeEvent(viewModel.detailEvent) { argument ->
            findNavController().navigateSafely(
                    SplitScreenDialogFragmentDirections.actionToGameDetail(argument)
            )
        }
        observeEvent(viewModel.closeEvent) {
            findNavController().ensureDestinationPopped()
        }
        // The title LiveData carries the split-screen background URL, which is loaded into the
        // header image and scaled to fit inside it.
        observeNonNull(viewModel.getTitle()) { imageUrl ->
            Glide.with(this)
                    .load(imageUrl)
                    .transform(CenterInside())
                    .into(binding.image)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set before loadDetail, because the load reads it.
        viewModel.setGameId(args.id)
        viewModel.loadDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupItems()
        observeState()
        (requireDialog() as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            skipCollapsed = true
        }
    }
}
