/*
 * Base for key-value stores backed by a private SharedPreferences file whose name each subclass
 * supplies. Reads and writes reopen the file by name on every call, and writes commit
 * synchronously. A listener registered at construction turns every change to that file into a Unit
 * emission on changes.
 */
package app.prefs

import io.reactivex.rxjava3.subjects.BehaviorSubject
import android.content.Context
import android.content.SharedPreferences

abstract class SharedPrefsStore(private val context: Context) {

    /**
     * It starts out holding Unit, so a new subscriber gets an emission at once and can read the
     * current values.
     */
    protected val changes = BehaviorSubject.createDefault(Unit)

    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        notifyChanged(this@SharedPrefsStore, preferences, key)
    }

    protected abstract fun getPreferencesName(): String

    /**
     * getPreferencesName is called here during base construction, so a subclass override must not
     * read its own fields, which are not yet initialized.
     */
    init {
        preferences().registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences().getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        return preferences().getString(key, defaultValue) ?: ""
    }

    fun putBoolean(key: String, value: Boolean) {
        createEditor().putBoolean(key, value).commit()
    }

    fun putString(key: String, value: String) {
        createEditor().putString(key, value).commit()
    }

    private fun preferences(): SharedPreferences {
        return openPreferences(getPreferencesName())
    }

    private fun openPreferences(name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private fun openEditor(name: String): SharedPreferences.Editor {
        return openPreferences(name).edit()
    }

    private fun createEditor(): SharedPreferences.Editor {
        return openEditor(getPreferencesName())
    }

    private fun notifyChanged(store: SharedPrefsStore, prefs: SharedPreferences, key: String?) {
        store.changes.onNext(Unit)
    }
}
