package cz.garrimex.hry.bonuses.popup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.BonusPopupBinding
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.observeNonNull
import helpers.navArgExternalUrl
import helpers.navArgGameCategory
import helpers.navigateToTargetWidget
import helpers.toExternalGameRoute
import app.mapper.BannerImageLoader
import javax.inject.Inject
import resources.ResourceIds
import app.base2.StringIds
import mirazo.GameListTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker

/**
 * Bonus popup dialog. It tracks an impression when a banner is shown, and a close when the popup
 * is dismissed or a banner action is taken.
 */
class BonusPopupDialogFragment :
    HiltBonusPopupBaseFragment<BonusPopupBinding, BonusPopupViewModel>(
        StringIds.bonus_list_toolbar_title,
        BonusPopupViewModel::class,
    ),
    MiraZoListener {
    @Inject
    override lateinit var tracker: Tracker

    override lateinit var currentScreenData: MiraZoData
    private val imageLoader: BannerImageLoader by lazy { BannerImageLoader(requireContext()) }

    private fun loadBanner(imageUrl: String) {
        // Records the popup close for a banner action with the flag false. The dismiss path passes
        // true instead.
        tracker.trackBonusPopupClose(currentScreenData, false, imageUrl)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setMarginHorizontal(value = false)
        // Must be assigned before the observers below are registered, because every tracking call
        // reads it and lateinit throws if it is unset.
        currentScreenData = GameListTrackingData(navArgGameCategory("listOfGames", VerticalCode.GAME), null)
        // An empty url comes from the load-failure path. It dismisses without tracking a close.
        observeEvent(viewModel.bannerUrl) { url ->
            url.takeIf { it.isNotEmpty() }?.let {
                tracker.trackBonusPopupClose(currentScreenData, true, it)
            }
            dismiss()
        }
        observeEvent(viewModel.browserEvent) { banner ->
            loadBanner(banner.bannerUrl)
            // Pops the popup destination before navigating, so Back does not return to the popup.
            findNavController().ensureDestinationPopped()
            findNavController().toExternalGameRoute(banner.gameId)
        }
        observeEvent(viewModel.gameEvent) { banner ->
            loadBanner(banner.bannerUrl)
            findNavController().ensureDestinationPopped()
            navArgExternalUrl = banner.targetUrl
        }
        observeEvent(viewModel.navigationEvent) { banner ->
            loadBanner(banner.bannerUrl)
            findNavController().ensureDestinationPopped()
            findNavController().navigateToTargetWidget(banner.widget)
        }
        observeNonNull(viewModel.gameState) { bannerData ->
            imageLoader.showBanner(bannerData.bannerUrl, binding.iconView)
            // When the banner has no button text, the resource strings are used.
            binding.firstButton.text = bannerData.buttonPositiveText ?: getString(ResourceIds.bonus_popup_popup_position_button)
            binding.secondButton.text = bannerData.buttonNegativeText ?: getString(ResourceIds.bonus_popup_popup_negative_button)
            tracker.trackBonusPopupImpression(currentScreenData, bannerData.bannerUrl)
        }
    }
}
