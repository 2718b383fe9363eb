/*
 * Exposes the drawer's settings state, the player's balance and a formatted keep-alive delay as
 * LiveData, each filled by a subscription started from init.
 */
package app.ui.drawer

import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import app.user.GeneralSharedPreferences
import app.user.UserRepository
import bonus.ToolbarVisibilityConfig
import extensions.formatDuration
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

class PlayerSettingsViewModel(
  private val userRepository: UserRepository,
  private val generalSharedPreferences: GeneralSharedPreferences
) : RxViewModel() {

  /**
   * Starts as logged out with the balance hidden, so observers get a value before the combined
   * stream first emits.
   */
  private val settingsState = ToolbarVisibilityConfig(isUserLoggedIn = false, showBalance = false)

  val settingsStateLiveData = MutableLiveData(settingsState)
  val balanceLiveData = MutableLiveData<Double>()
  val formattedValueLiveData = MutableLiveData<String?>()

  /**
   * The login Observable is turned into a Flowable that keeps only the newest value under
   * backpressure. combineLatest emits a new config once both sources have emitted and then on each
   * change.
   */
  private fun combineSettingsState() =
    Flowable.combineLatest(
      userRepository.observeLoggedIn().toFlowable(BackpressureStrategy.LATEST),
      generalSharedPreferences.observeShowBalance(),
      BiFunction<Boolean, Boolean, ToolbarVisibilityConfig> { loggedIn, showBalance ->
        ToolbarVisibilityConfig(loggedIn, showBalance)
      }
    )

  init {
    observeSettings()
  }

  private fun observeSettings() {
    subscribe(
      userRepository.observeKeepAliveDelay(), {
      formattedValueLiveData.value = it.formatDuration()
    })
    subscribe(userRepository.observeBalance(), {
      balanceLiveData.value = it
    })
    subscribe(
      combineSettingsState(), {
      settingsStateLiveData.value = it
    })
  }
}
