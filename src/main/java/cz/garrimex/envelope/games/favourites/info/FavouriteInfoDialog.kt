/*
 * Shows the favourite info screen as a fragment driven by its view model. Once the view exists, it
 * clears isBackEnabled and collects view model events, and a Close event dismisses the fragment.
 */
package cz.garrimex.envelope.games.favourites.info

import android.os.Bundle
import android.view.View
import base.BaseFragment
import extensions.observeFlow
import layouts.LayoutIdConstants

class FavouriteInfoDialog : BaseFragment<FavouriteInfoViewModel>(
    LayoutIdConstants.favouriteInfoDialog,
    FavouriteInfoViewModel::class,
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isBackEnabled = false
        observeFlow(viewModel.events) { handleResult(it) }
    }

    companion object {
        private fun FavouriteInfoDialog.handleResult(event: FavouriteInfoEvent) {
            when (event) {
                FavouriteInfoEvent.Close -> dismiss()
            }
        }
    }
}
