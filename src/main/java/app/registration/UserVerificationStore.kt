package app.registration

import Cd.h_2
import Cd.w_2
import Fd.j_2
import android.content.Context
import l1.d_2
import l1.f_2
import player.PlayerStatus

class UserVerificationStore(context: Context) {
    private val dataStore = m1.b_2(context, "last_user_verified")
        .b()

    companion object{
        private val verifiedKey = f_2.d("LAST_USER_VERIFIED")
    }

    fun observeState(): h_2<RegistrationState> = dataStore.b()
        .G(PreferenceStateMapper)

    fun updateStatus(playerStatus: PlayerStatus): Cd.b_2 {
        // The when has no else branch, so adding a PlayerStatus fails to compile until it is
        // mapped to a state here.
        val state = when (playerStatus) {
            PlayerStatus.VERIFIED, PlayerStatus.VERIFIED_POS, PlayerStatus.VERIFIED_SCAN -> RegistrationState.REGISTERED
            PlayerStatus.TEMPORARY, PlayerStatus.EXPIRED, PlayerStatus.UNKNOWN, PlayerStatus.ANONYM -> RegistrationState.UNREGISTERED
        }

        return dataStore.c { preferences ->
            writeState(state, preferences)
        }
            .A()
    }

    private fun writeState(state: RegistrationState, preferences: d_2): w_2<d_2> {
       return w_2.z {
            editPreferences(preferences, state)
        }
    }

    private fun editPreferences(preferences: d_2, state: RegistrationState): d_2 {
        return preferences.c().apply {
            i(verifiedKey, state.value)
        }
    }

    private object PreferenceStateMapper : j_2<d_2, RegistrationState> {
        override fun apply(preferences: d_2): RegistrationState {
            val verification = preferences.b(verifiedKey)
            // A missing or unrecognised stored value reads as UNREGISTERED, so absent data never
            // counts as registered.
            return RegistrationState.values().find { it.value == verification }
                ?: RegistrationState.UNREGISTERED
        }
    }
}

/**
 * value is what gets stored under LAST_USER_VERIFIED. Changing 1 or 2 makes earlier stored states
 * read as UNREGISTERED.
 */
enum class RegistrationState(val value:Int) {
    REGISTERED(1),
    UNREGISTERED(2);

    fun isUserRegistered() = when(this){
        REGISTERED -> true
        UNREGISTERED -> false
    }
}
