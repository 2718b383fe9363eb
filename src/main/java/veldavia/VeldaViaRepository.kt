/*
 * Decides whether a banner is shown by combining a login counter with a VeldaViaConfigDto. The
 * counter is kept in a preferences DataStore, and the config is kept in its own file through the
 * serializer. Callers increment or reset the counter, save configs, and query shouldShowBanner for
 * a one-shot answer. A separate in-memory subject relays visibility to observers.
 */
package veldavia

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.rxjava3.rxDataStore
import core.extensions.updateDataCompletable
import cz.garrimex.activebonus.api.VeldaViaConfigDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class VeldaViaRepository(
    private val context: Context,
    serializer: VeldaViaConfigSerializer
) {
    companion object {
        private val loginCountKey = intPreferencesKey("LOGIN_COUNT")
    }

    private val Context.dataStoreConfig: RxDataStore<VeldaViaConfigDto> by rxDataStore(
        fileName = "VeldaViaConfigDto.pb",
        serializer = serializer
    )
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        name = "VeldaViaStore"
    )

    /**
     * Starts at false and keeps only the latest value, so a new subscriber of visibilityChanges
     * gets the current state at once.
     */
    private val visibilitySubject = BehaviorSubject.createDefault(false)

    private fun firstConfig() = context.dataStoreConfig.data().firstOrError()

    private fun loginCountStream() = context.dataStore.data()
        .map(LoginCountReader())

    /**
     * Reads the current count once and writes that value plus one, so a missing count (read as
     * 100) becomes 101.
     */
    fun incrementLoginCount() = loginCountStream()
        .firstOrError()
        .flatMapCompletable {
            context.dataStore.updateDataCompletable(IncrementLoginCount(it))
        }

    /**
     * Pairs the first login count with the first stored config. For example, a config that is
     * turned on with numberOfLogins 3 gives false at count 2 and true at 3.
     */
    fun shouldShowBanner() = Single.zip(
        loginCountStream().firstOrError(),
        firstConfig(),
        VisibilityCheck()
    )

    /**
     * Drops repeated equal values from setVisible, and delivery moves to the IO scheduler.
     */
    fun visibilityChanges(): Observable<Boolean> = visibilitySubject
        .observeOn(Schedulers.io())
        .distinctUntilChanged()

    fun resetLoginCount() = context.dataStore.updateDataCompletable(ResetLoginCount())

    fun setVisible(isVisible: Boolean) {
        visibilitySubject.onNext(isVisible)
    }

    /**
     * Replaces the whole stored config with dto and discards the updated value, so only completion
     * or error reaches the caller.
     */
    fun saveConfig(dto: VeldaViaConfigDto): Completable =
        context.dataStoreConfig.updateDataAsync { Single.just(dto) }.ignoreElement()

    private class ResetLoginCount : (MutablePreferences) -> Unit {

        override fun invoke(update: MutablePreferences) {
            update[loginCountKey] = 0
        }
    }

    private class IncrementLoginCount(private val count: Int) : (MutablePreferences) -> Unit {

        override fun invoke(update: MutablePreferences) {
            update[loginCountKey] = count + 1
        }
    }

    // A missing login count is read as 100.
    private class LoginCountReader : Function<Preferences, Int> {

        override fun apply(t: Preferences): Int = t[loginCountKey] ?: 100
    }

    private class VisibilityCheck : BiFunction<Int, VeldaViaConfigDto, Boolean> {

        override fun apply(loginCount: Int, maybeConfig: VeldaViaConfigDto) =
                maybeConfig.run { isTurnedOn && loginCount >= numberOfLogins }
    }
}
