/*
 * Subscribes on creation to the user's pending bonus and stores each result in gameState for
 * rendering. dispatchGameState maps the banner's subtype to one of three one-shot events.
 * refreshBanner, or a simple banner, instead posts the banner URL, which the dialog treats as a
 * close.
 */
package cz.garrimex.hry.bonuses.popup

import androidx.lifecycle.MutableLiveData
import bonus.VeldaVia
import bonus.ExternalVeldaVia
import bonus.GameVeldaVia
import bonus.SimpleVeldaVia
import bonus.WidgetVeldaVia
import events.Event
import app.rx.RxViewModel
import app.user.UserRepository

class BonusPopupViewModel(
    private val userRepository: UserRepository,
) : RxViewModel() {
    val bannerUrl = MutableLiveData<Event<String>>()
    val browserEvent = MutableLiveData<Event<GameVeldaVia>>()
    val navigationEvent = MutableLiveData<Event<WidgetVeldaVia>>()
    val gameEvent = MutableLiveData<Event<ExternalVeldaVia>>()
    val gameState = MutableLiveData<VeldaVia>()

    init {
        subscribeToGame()
    }

    private fun postBannerUrl() {
        // Falls back to an empty string when no banner is loaded or it has no URL; a null
        // gameState posts Event("").
        val url = gameState.value?.bannerUrl.orEmpty()
        bannerUrl.value = Event(url)
    }

    private fun subscribeToGame() {
        subscribe(
            userRepository.getPendingUserBonus(),
            { gameState.value = it },
            { _ -> bannerUrl.value = Event("") },
        )
    }

    fun refreshBanner() {
        postBannerUrl()
    }

    fun dispatchGameState() {
        // Each banner subtype has its own event. A SimpleVeldaVia only closes the popup. With
        // no banner, no branch matches and nothing is emitted.
        gameState.value.let { bannerData ->
            when (bannerData) {
                is GameVeldaVia -> {
                    browserEvent.value = Event(bannerData)
                }
                is ExternalVeldaVia -> {
                    gameEvent.value = Event(bannerData)
                }
                is WidgetVeldaVia -> {
                    navigationEvent.value = Event(bannerData)
                }
                is SimpleVeldaVia -> {
                    postBannerUrl()
                }
                null -> {}
            }
        }
    }
}
