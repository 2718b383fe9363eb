/*
 * Persists whether the user counts as registered in a preferences DataStore, storing one integer
 * code. updateStatus maps a player status to a RegistrationState and writes its value.
 * observeState reads the stored code back as a stream and maps it through PreferenceStateMapper,
 * so writes show up in observers.
 */
package app.registration

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import bonus.PlayerStatus2 as PlayerStatus
import io.reactivex.rxjava3.core.Completable
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder

class UserVerificationStore(context: Context) {
    private val dataStore = RxPreferenceDataStoreBuilder(context, "last_user_verified")
        .build()

    companion object{
        private val verifiedKey = intPreferencesKey("LAST_USER_VERIFIED")
    }

    fun observeState(): Flowable<RegistrationState> = dataStore.data()
        .map(PreferenceStateMapper)

    /**
     * Example: VERIFIED_POS maps to REGISTERED and is written as 1, while EXPIRED maps to
     * UNREGISTERED and is written as 2. The when covers every status, so it needs no else branch.
     */
    fun updateStatus(playerStatus: PlayerStatus): Completable {
        val state = when (playerStatus) {
            PlayerStatus.VERIFIED, PlayerStatus.VERIFIED_POS, PlayerStatus.VERIFIED_SCAN -> RegistrationState.REGISTERED
            PlayerStatus.TEMPORARY, PlayerStatus.EXPIRED, PlayerStatus.UNKNOWN, PlayerStatus.ANONYM -> RegistrationState.UNREGISTERED
        }

        // ignoreElement drops the updated preferences, so callers only learn whether the write
        // finished or failed.
        return dataStore.updateDataAsync { preferences ->
            writeState(state, preferences)
        }
            .ignoreElement()
    }

    private fun writeState(state: RegistrationState, preferences: Preferences): Single<Preferences> {
       return Single.fromCallable {
            editPreferences(preferences, state)
        }
    }

    private fun editPreferences(preferences: Preferences, state: RegistrationState): Preferences {
        return preferences.toMutablePreferences().apply {
            set(verifiedKey, state.value)
        }
    }

    private object PreferenceStateMapper : Function<Preferences, RegistrationState> {
        override fun apply(preferences: Preferences): RegistrationState {
            val verification = preferences[verifiedKey]
            // A missing key or an unknown code falls back to UNREGISTERED, so a store with nothing
            // written reads as unregistered.
            return RegistrationState.values().find { it.value == verification }
                ?: RegistrationState.UNREGISTERED
        }
    }
}

enum class RegistrationState(val value:Int) {
    REGISTERED(1),
    UNREGISTERED(2);

    fun isUserRegistered() = when(this){
        REGISTERED -> true
        UNREGISTERED -> false
    }
}
