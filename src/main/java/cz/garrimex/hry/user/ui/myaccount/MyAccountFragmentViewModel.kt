/*
 * Gathers account data from the user and config repositories into LiveData fields that the account
 * screen reads, and turns user actions into one-shot Event values that the fragment converts into
 * navigation. All repository subscriptions start in init, so values flow in as soon as the view
 * model exists. refreshAccount only starts a balance sync. The new balance reaches the screen
 * through the observeBalance subscription, the only place balance is set. The showBalance flag is
 * seeded from GeneralSharedPreferences and written back by onBalanceSwitchChanged.
 */
package cz.garrimex.hry.user.ui.myaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.myaccount.MyAccountRepository
import app.rx.RxViewModel
import app.user.GeneralSharedPreferences
import app.user.UserRepository
import app.utils.UrlBuilder
import cz.garrimex.hry.web.data.UrlWithHeaders
import cz.garrimex.playerinfo.model.AccountState
import events.Event
import kotlinx.coroutines.rx3.await
import panicbutton.PanicButton
import elroro.ExclusionState

class MyAccountFragmentViewModel(
    private val userRepository: UserRepository,
    private val generalSharedPreferences: GeneralSharedPreferences,
    private val uriFormatter: UrlBuilder,
    private val panicButton: PanicButton,
    configRepository: MyAccountRepository
) : RxViewModel() {

    val title = MutableLiveData<String>()
    val balance = MutableLiveData<Double>()
    val navigateBackEvent = MutableLiveData<Event<Unit>>()
    val securitySettingsVisible = MutableLiveData(false)
    val netLossVisible = MutableLiveData(false)
    val gameLimitsEnabled = MutableLiveData(false)
    val permanentExclusionVisible = MutableLiveData(false)
    val accountState = MutableLiveData<AccountState>()
    val openWidgetEvent = MutableLiveData<Event<String>>()
    val gameLimitsUrlEvent = MutableLiveData<Event<UrlWithHeaders>>()
    val bonusesEvent = MutableLiveData<Event<Unit>>()
    val exclusionResult = MutableLiveData<Event<Boolean>>()
    /**
     * Read from preferences once, at construction. Later changes persist only when
     * onBalanceSwitchChanged copies the current value back.
     */
    val showBalance = MutableLiveData(generalSharedPreferences.showBalance)

    init {
        subscribe(userRepository.observeBalance(), next = {
                balance.value = it
            })
        subscribe(userRepository.observeUserName(), next = {
                title.value = it
            })
        subscribe(userRepository.getAccountState(), success = {
                accountState.value = it
            })
        // Emissions of true are ignored. Any false emission raises navigateBackEvent, so a
        // logged-out state closes the screen.
        subscribe(userRepository.observeLoggedIn(), next = ::handleLoginState)
        subscribe(configRepository.is2faEnabled(), success = {
                securitySettingsVisible.value = it
            })
        subscribe(configRepository.isNetlossEnabled(), success = {
                netLossVisible.value = it
            })
        subscribe(configRepository.isRgLimitsEnabled(), success = {
                gameLimitsEnabled.value = it
            })
        // The permanent exclusion button belongs to the panic button feature.
        viewModelScope.launchSafely {
            permanentExclusionVisible.value = panicButton.isFeatureEnabled()
        }
    }

    private fun handleLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn.not()) {
            navigateBackEvent.value = Event(Unit)
        }
    }

    fun onBonusesClicked() {
        bonusesEvent.value = Event(Unit)
    }

    fun onGameLimitsClicked() {
        // Only an exact true opens the web flow. The initial false, before the config result
        // arrives, or a disabled config falls back to the "rglimits" widget.
        if (gameLimitsEnabled.value == true) {
            viewModelScope.launchSafely {
                val user = userRepository.getCurrentUser().await()
                val uri = uriFormatter.buildMobileWebviewUrl().toString()
                // The player id and session token are sent as request headers for the web view,
                // not placed in the URL.
                val headers = mapOf(
                    "S-PlayerID" to user.playerId,
                    "S-SessionToken" to user.token
                )
                // postValue delivers on the main thread later. If two values are posted before it
                // runs, only the last one is delivered.
                gameLimitsUrlEvent.postValue(Event(UrlWithHeaders(uri, headers)))
            }
        } else {
            openWidget("rglimits")
        }
    }

    fun onLogoutClicked() {
        userRepository.refreshStoredUser()
    }

    fun onPermanentExclusionClicked() {
        viewModelScope.launchSafely {
            val user = userRepository.getCurrentUser().await()
            // Anything other than a permanent exclusion still allows going back
            val isUnlockable = panicButton.getPlayerExclusion(
                user.playerId,
                user.token
            ) != ExclusionState.PERMANENTLY_EXCLUDED
            // true makes the fragment go back. false, meaning permanently excluded, sends the
            // player to the profile screen.
            exclusionResult.value = Event(isUnlockable)
        }
    }

    fun openWidget(widget: String) {
        openWidgetEvent.value = Event(widget)
    }

    fun onBalanceSwitchChanged() {
        // A null value is skipped, which leaves the stored preference unchanged.
        showBalance.value?.let {
            generalSharedPreferences.showBalance = it
        }
    }

    fun refreshAccount() {
        // The sync's result is not kept here. The new balance arrives through the observeBalance
        // subscription made in init.
        subscribe(userRepository.syncBalance())
    }
}
