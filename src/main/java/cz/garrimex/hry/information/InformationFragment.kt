/*
 * Shows the information screen with Compose and turns its button clicks into actions. The view
 * model's version state feeds the composable content, and each click goes back to the view model.
 * The view model then exposes events, and this fragment observes each one and navigates, shares
 * text or opens a URL. The lifecycle callbacks set up the toolbar menu and the screen data used
 * for tracking, and onCreate fills that data before onStart reports the screen switch.
 */
package cz.garrimex.hry.information

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import extensions.navigateSafely
import extensions.openUri
import extensions.shareText
import app.information.InfoViewModel
import app.information.InformationBaseFragment
import app.information.InformationFragmentDirections
import app.information.showInformationContent
import app.toolbar.ToolbarMenuProvider
import app.ui.drawer.PlayerSettingsViewModel
import app.utils.UrlBuilder
import core.extensions.observeEvent
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.screenName

class InformationFragment : InformationBaseFragment(), MiraZoListener {
    override lateinit var tracker: Tracker
    /**
     * Must be assigned before any link event fires, since reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var uriFormatter: UrlBuilder

    override lateinit var currentScreenData: MiraZoData

    private val viewModel: InfoViewModel by viewModels()
    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance any other
     * activityViewModels caller in that activity receives.
     */
    private val menuViewModel by activityViewModels<PlayerSettingsViewModel>()

    private fun observeEvents(): Unit = with(viewModel) {
        observeEvent(contactSupport) {
            findNavController().navigateSafely(InformationFragmentDirections.actionToContactSupport())
        }
        observeEvent(errorReports) {
            findNavController().navigateSafely(InformationFragmentDirections.actionToReports())
        }
        observeEvent(recommend) {
            shareText(getString(R.string.recommend_text))
        }
        observeEvent(responsibleGaming) {
            openUri(uriFormatter.buildUrl(R.string.resource_responsible_gaming_url))
        }
        observeEvent(limits) {
            openUri(uriFormatter.buildUrl(R.string.resource_limits_url))
        }
        observeEvent(gamePlans) {
            openUri(uriFormatter.buildUrl(R.string.resource_game_price_plans_url))
        }
        observeEvent(homePage) {
            // Called with no resource id, unlike the other link events.
            openUri(uriFormatter.buildUrl())
        }
        observeEvent(faq) {
            openUri(uriFormatter.buildUrl(R.string.resource_faq_url))
        }
        observeEvent(aboutApp) {
            findNavController().navigateSafely(InformationFragmentDirections.actionToAboutApp())
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view is resumed
        // and is removed when the view is destroyed. Recreating the view therefore does not stack
        // duplicate providers.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(this, menuViewModel, R.menu.toolbar_menu),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
        showInformationContent(
            state = viewModel.versionState.collectAsStateWithLifecycle().value,
            onButtonClick = viewModel::onButtonClicked,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate because onStart runs after it, so this lateinit property is already
        // set when trackFragmentSwitch is called.
        currentScreenData = DefaultMiraZoData(
            screenName("informations", VerticalCode.NO_VERTICAL),
            ScreenType.OTHER,
        )
    }

    override fun onStart() {
        super.onStart()
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        setupMenu()
    }
}
