/*
 * Shows a non-cancelable dialog bound to FavouriteInfoViewModel and dismisses it when the view
 * model's close event fires.
 */
package cz.garrimex.hry.games.favourites.info

import android.os.Bundle
import android.view.View
import app.databinding.FavouriteInfoBaseBinding
import core.extensions.observeEvent
import cz.garrimex.hry.R

class FavouriteInfoDialogFragment : FavouriteInfoHiltDialogFragment<FavouriteInfoBaseBinding, FavouriteInfoViewModel>(
    R.layout.dialog_favourite_info,
    FavouriteInfoViewModel::class
) {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps do not close the dialog, so dismissal here comes from the
        // close event below.
        isCancelable = false
        observeEvent(viewModel.closeEvent) { dismiss() }
    }
}
