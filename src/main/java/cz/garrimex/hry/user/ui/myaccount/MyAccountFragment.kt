/*
 * Shows the signed-in player's account screen and turns one-shot events from
 * MyAccountFragmentViewModel into navigation. onCreate assigns the screen data before onStart
 * reports the screen switch. onViewCreated sets up the balance switch and attaches the event
 * observers to the new view. Every onResume asks the view model to re-sync the balance, so the
 * figure is refreshed each time the screen comes back into view.
 */
package cz.garrimex.hry.user.ui.myaccount

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base2.ActionDirections
import app.databinding.MyAccountBinding
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import extensions.enableTouchMoveListener
import extensions.navigateSafely
import extensions.navigateToWidget
import tracking.Tracker
import utils.screenName

@AndroidEntryPoint
class MyAccountFragment : HiltMyAccountFragment<MyAccountBinding, MyAccountFragmentViewModel>(
    R.layout.fragment_my_account,
    MyAccountFragmentViewModel::class
), MiraZoListener {

    override lateinit var tracker: Tracker
    override lateinit var currentScreenData: MiraZoData

    /**
     * Each observer maps one view-model event to one navigation call, so the view model never
     * needs the NavController. Back, web, widget, deep-link and exclusion flows all pass through
     * here.
     */
    private fun bindViewModelEvents() {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.openWidgetEvent) {
            findNavController().navigateToWidget(it)
        }
        observeEvent(viewModel.gameLimitsUrlEvent) {
            val directions = MyAccountFragmentDirections.actionToWeb(it)
            findNavController().navigate(directions)
        }
        observeEvent(viewModel.bonusesEvent) {
            // Navigates by deep-link URI rather than by generated directions, so the target is
            // resolved from the deep links declared in the navigation graph.
            findNavController().navigate(Uri.parse("sazkahry://home/bonuses?type=bonuses"))
        }
        // canUnlock is true for any exclusion state except a permanent one, which returns the user
        // to the previous screen. A permanently excluded player (false) is sent to the profile
        // screen.
        observeEvent(viewModel.exclusionResult) { canUnlock ->
            val action = if (canUnlock) MyAccountFragmentDirections.actionToBack() else ActionDirections.toProfileScreen()
            findNavController().navigateSafely(action)
        }
    }

    private fun setupBalanceSwitch() {
        binding.balanceSwitch.enableTouchMoveListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, which runs before onStart where the screen switch is tracked.
        // Reading this lateinit property before it is assigned would throw.
        currentScreenData = DefaultMiraZoData(screenName("accountSettings", VerticalCode.NO_VERTICAL), ScreenType.ACCOUNT)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the web or widget screens, so the balance
        // is re-synced whenever the screen becomes visible again.
        viewModel.refreshAccount()
    }

    override fun onStart() {
        super.onStart()
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBalanceSwitch()
        // Observers are attached here rather than in onCreate because they belong to the view, and
        // a new view is created after each view teardown.
        bindViewModelEvents()
    }
}
