/*
 * Shows a pending bonus banner in a dialog and turns the view model's one-shot events into
 * tracking calls, dismissal or navigation. After the view is created, it fixes the tracking screen
 * data, then observes four event streams and the banner state. The banner state fills the image
 * and button labels and records an impression. A banner-URL event records a close when the URL is
 * not empty, then dismisses. The game, external and widget events each record a close, call
 * ensureDestinationPopped and then leave for the banner's target.
 */
package cz.garrimex.hry.bonuses.popup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.BonusPopupBinding
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import extensions.createScreenEvent
import extensions.navigateToGame
import extensions.navigateToWidget
import extensions.openUrl
import app.mapper.BannerImageLoader
import javax.inject.Inject
import mirazo.GameListTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker

class BonusPopupDialogFragment :
    HiltBonusPopupBaseFragment<BonusPopupBinding, BonusPopupViewModel>(
        R.layout.dialog_bonus_popup,
        BonusPopupViewModel::class,
    ),
    MiraZoListener {
    @Inject
    override lateinit var tracker: Tracker

    override lateinit var currentScreenData: MiraZoData
    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first used
     * when gameState delivers a banner.
     */
    private val imageLoader: BannerImageLoader by lazy { BannerImageLoader(requireContext()) }

    private fun loadBanner(imageUrl: String) {
        tracker.trackBonusPopupClose(currentScreenData, false, imageUrl)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setMarginHorizontal(value = false)
        // Assigned before any observer is registered, since every tracking call below reads this
        // lateinit property.
        currentScreenData = GameListTrackingData(createScreenEvent("listOfGames", VerticalCode.GAME), null)
        observeEvent(viewModel.bannerUrl) { url ->
            url.takeIf { it.isNotEmpty() }?.let {
                tracker.trackBonusPopupClose(currentScreenData, true, it)
            }
            // Dismisses in every case; an empty URL, as posted after a load error or for a banner
            // without a URL, skips the close tracking above.
            dismiss()
        }
        observeEvent(viewModel.browserEvent) { banner ->
            loadBanner(banner.bannerUrl)
            findNavController().ensureDestinationPopped()
            findNavController().navigateToGame(banner.gameId)
        }
        observeEvent(viewModel.gameEvent) { banner ->
            loadBanner(banner.bannerUrl)
            findNavController().ensureDestinationPopped()
            openUrl(banner.targetUrl)
        }
        observeEvent(viewModel.navigationEvent) { banner ->
            loadBanner(banner.bannerUrl)
            findNavController().ensureDestinationPopped()
            findNavController().navigateToWidget(banner.widget)
        }
        observeNonNull(viewModel.gameState) { bannerData ->
            imageLoader.showBanner(bannerData.bannerUrl, binding.iconView)
            // Null button texts from the banner fall back to the default string resources.
            binding.firstButton.text = bannerData.buttonPositiveText ?: getString(R.string.bonus_popup_popup_position_button)
            binding.secondButton.text = bannerData.buttonNegativeText ?: getString(R.string.bonus_popup_popup_negative_button)
            tracker.trackBonusPopupImpression(currentScreenData, bannerData.bannerUrl)
        }
    }
}
