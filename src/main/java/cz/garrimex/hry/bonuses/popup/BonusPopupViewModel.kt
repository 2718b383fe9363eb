package cz.garrimex.hry.bonuses.popup

import androidx.lifecycle.z_2
import bonus.VeldaVia
import bonus.ExternalVeldaVia
import bonus.GameVeldaVia
import bonus.SimpleVeldaVia
import bonus.WidgetVeldaVia
import events.Event
import app.rx.RxViewModel
import user.UserRepository

/**
 * Subscribes once to the pending user bonus at creation and turns user actions into one-shot
 * events.
 */
class BonusPopupViewModel(
    private val userRepository: UserRepository,
) : RxViewModel() {
    val bannerUrl = z_2<Event<String>>()
    val browserEvent = z_2<Event<GameVeldaVia>>()
    val navigationEvent = z_2<Event<WidgetVeldaVia>>()
    val gameEvent = z_2<Event<ExternalVeldaVia>>()
    val gameState = z_2<VeldaVia>()

    init {
        subscribeToGame()
    }

    private fun postBannerUrl() {
        // With no banner loaded this is an empty string, which the fragment treats as a plain
        // dismiss.
        val url = gameState.e()?.bannerUrl.orEmpty()
        bannerUrl.o(Event(url))
    }

    private fun subscribeToGame() {
        subscribeSingle(
            userRepository.pendingUserBonus,
            { gameState.o(it) },
            { _ -> bannerUrl.o(Event("")) },
        )
    }

    fun refreshBanner() {
        postBannerUrl()
    }

    fun dispatchGameState() {
        // Each banner subtype has its own event. A SimpleVeldaVia only closes the popup. With
        // no banner, no branch matches and nothing is emitted.
        gameState.e().let { bannerData ->
            when (bannerData) {
                is GameVeldaVia -> {
                    browserEvent.o(Event(data = bannerData))
                }
                is ExternalVeldaVia -> {
                    gameEvent.o(Event(data = bannerData))
                }
                is WidgetVeldaVia -> {
                    navigationEvent.o(Event(data = bannerData))
                }
                is SimpleVeldaVia -> {
                    postBannerUrl()
                }
            }
        }
    }
}
