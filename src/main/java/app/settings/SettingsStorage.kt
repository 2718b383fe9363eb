package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import android.content.Context

@Suppress("TooManyFunctions")
class SettingsStorage(context: Context) {

    /**
     * The preferences file is opened on first use, not when the storage is built.
     */
    private val preferences by lazy {
        context.getSharedPreferences("SETTING_API_PREFS", Context.MODE_PRIVATE)
    }

    companion object

    /**
     * A missing key and a stored null both read as an empty string.
     */
    private fun readValue(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    private fun writeValue(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        // commit() writes to disk before returning, so it blocks the calling thread.
        editor.commit()
    }

    /**
     * Retrieves a value for a specific key from shared preferences.
     *
     * @param key Storage unique identifier
     */
    fun getValueSingle(key: String): Single<String> {
        // Nothing is read until the returned Single runs.
        return Single.fromCallable {
            readValue(key)
        }
    }

    /**
     * Stores a value for a specific key in shared preferences.
     *
     * @param key Storage unique identifier
     */
    fun setValueCompletable(key: String, value: String): Completable {
        return Completable.fromAction {
            writeValue(key, value)
        }
    }
}
