/*
 * Presents RatingScreen inside a Compose bottom sheet, feeding it the text carried in the
 * navigation arguments and navigating back when the screen's trailing lambda is invoked.
 */
package cz.garrimex.envelope.rating

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.K_2
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.RatingViewModel
import base.BaseComposeBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import j0.j_2
import ratingui.RatingScreen
import utils.navigateBack

class RatingBottomSheet : BaseComposeBottomSheet() {

    private val viewModel: RatingViewModel by navArgs()

    @Composable
    override fun ComposeScreen() {
        RatingScreen(
            viewModel.text,
            K_2.h(j_2.c, 0.0f, 1, null),
        ) {
            findNavController().navigateBack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs the base setup before touching the dialog; the cast throws ClassCastException if
        // r() does not return a BottomSheetDialog.
        super.onViewCreated(view, savedInstanceState)
        (r() as BottomSheetDialog)
            .o()
            .y0(3)
    }
}
