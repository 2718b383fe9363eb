/*
 * Shows the rules screen for the how-to-play type passed as a navigation argument, and sets the
 * action bar title to match that same type.
 */
package cz.garrimex.envelope.livedealer

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import args.HowToPlayArgs
import base.BaseComposeFragment
import rules.HowToPlayScreen
import rules.HowToPlayTitle
import util.appCompatActivity

class LiveDealerHowToPlayFragment : BaseComposeFragment() {

    private val viewModel by navArgs<HowToPlayArgs>()

    @Composable
    override fun ComposeScreen() {
        HowToPlayScreen(type = viewModel.type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is set when appCompatActivity or its action bar is null.
        appCompatActivity?.supportActionBar?.title =
            getString(HowToPlayTitle(viewModel.type).titleRes())
    }
}
