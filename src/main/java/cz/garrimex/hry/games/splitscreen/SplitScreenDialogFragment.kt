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
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.observeNonNull
import navigation.navigateSafely
import app.base2.StringIds

class SplitScreenDialogFragment : SplitScreenDialogFragmentBase<SplitScreenBinding, SplitScreenViewModel>(
        StringIds.splitScreenDialog,
        SplitScreenViewModel::class
) {

    private val args: SplitScreenDialogFragmentArgs by navArgs()

    private fun setupItems() {
        val adapter = SplitScreenAdapter { item -> viewModel.selectItem(item) }
        binding.recyclerView.apply {
            setAdapter(adapter)
            setLayoutManager(LinearLayoutManager(context))
        }
        // Items replace the adapter's list on each emission, and the adapter diffs them.
        observeNonNull(viewModel.getItems()) { items -> adapter.submitList(items) }
    }

    private fun observeState() {
        observeEvent(viewModel.detailEvent) { argument ->
            findNavController().navigateSafely(
                    SplitScreenDialogFragmentDirections.actionToGameDetail(argument)
            )
        }
        observeEvent(viewModel.closeEvent) {
            // The close event only pops this destination and does not navigate anywhere new.
            findNavController().ensureDestinationPopped()
        }
        // The title stream carries the detail's split screen background, which is loaded here as
        // an image URL.
        observeNonNull(viewModel.getTitle()) { imageUrl ->
            Glide.with(this)
                    .v(imageUrl)
                    .p0(p4.l_2())
                    .K0(binding.image)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The game id must be set before loadDetail, which reads it. Doing both in onCreate loads
        // once per fragment, not again when the view is recreated.
        viewModel.setGameId(args.id)
        viewModel.loadDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupItems()
        observeState()
        (r() as BottomSheetDialog).n().apply {
            // The sheet is put in its expanded state as soon as the view exists.
            y0(BottomSheetBehavior.STATE_EXPANDED)
            x0(true)
        }
    }
}
