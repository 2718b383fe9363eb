/*
 * Keeps two settings in one private preferences file. showBalance is exposed both as a property
 * and as a Flowable that reads the property again each time its key changes.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * General player preferences kept across logins: whether the balance is shown and the e-mail of
 * the last login.
 */
class GeneralSharedPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * An unset value reads as true, so the balance is shown until the player hides it.
     */
    var showBalance: Boolean
        get() = preferences.getBoolean(KEY_SHOW_BALANCE, true)
        set(value) = preferences.edit().putBoolean(KEY_SHOW_BALANCE, value).apply()

    /**
     * A missing e-mail reads as an empty string, never null.
     */
    var lastEmail: String
        get() = preferences.getString(KEY_LAST_EMAIL, null) ?: ""
        set(value) = preferences.edit().putString(KEY_LAST_EMAIL, value).apply()

    /**
     * Emits the current value first and then every change.
     */
    fun observeShowBalance(): Flowable<Boolean> =
        Flowable.create({ emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == KEY_SHOW_BALANCE) emitter.onNext(showBalance)
            }
            // The current value is sent before the listener is registered, and the cancellable
            // unregisters the listener when the subscriber disposes.
            emitter.onNext(showBalance)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }, BackpressureStrategy.LATEST)

    private companion object {
        const val PREFERENCES_NAME = "GENERAL_PREFERENCES"
        const val KEY_SHOW_BALANCE = "KEY_SHOW_BALANCE"
        const val KEY_LAST_EMAIL = "KEY_LAST_EMAIL"
    }
}
