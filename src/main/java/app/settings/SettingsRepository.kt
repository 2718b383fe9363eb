package app.settings

import Cd.b_2
import Cd.w_2
import Jf.p_2
import cz.garrimex.hry.settingsapi.model.SettingsResponse

internal class SettingsRepository(
    private val api: SettingsApi,
    private val storage: SettingsStorage
) {

    /**
     * Retrieves a value for a specific key from local storage or updates remote value.
     *
     * @param key Storage unique identifier
     * @return Requested value
     */
    fun getSettingValue(key: String): w_2<String> {
        return storage.getValueSingle(key)
            .t {
                // When p_2.z accepts the stored value, the key is fetched, stored and then read
                // back from storage; otherwise the stored value is passed on as it is.
                if (p_2.z(it)) {
                    setSettingValue(key)
                        .j(storage.getValueSingle(key))
                } else {
                    w_2.B(it)
                }
            }
    }

    /**
     * Fetches the value for a specific key from the API and stores it in shared preferences.
     *
     * @param key Storage unique identifier
     */
    fun setSettingValue(key: String): b_2 {
        // The API is queried only with the requested key.
        return api.fetchSetting(key)
            .C { extractValue(response = it, key = key) }
            .v { value ->
                storage.setValueCompletable(key, value)
            }
    }

    private fun extractValue(response: SettingsResponse, key: String): String {
        // A null list or null value gives an empty string, but if the list has no entry for the
        // key, first throws NoSuchElementException.
        return response.settings?.first { it.key == key }?.value ?: ""
    }
}
