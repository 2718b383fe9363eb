package app.settings

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.settingsapi.model.SettingsResponse

class SettingsRepository(
    private val api: SettingsApi,
    private val storage: SettingsStorage
) {

    /**
     * Retrieves a value for a specific key from local storage or updates remote value.
     *
     * @param key Storage unique identifier
     * @return Requested value
     */
    fun getSettingValue(key: String): Single<String> {
        return storage.getValueSingle(key)
            .flatMap {
                // When isBlank accepts the stored value, the key is fetched, stored and then read
                // back from storage; otherwise the stored value is passed on as it is.
                if (it.isBlank()) {
                    setSettingValue(key)
                        .andThen(storage.getValueSingle(key))
                } else {
                    Single.just(it)
                }
            }
    }

    /**
     * Fetches the value for a specific key from the API and stores it in shared preferences.
     *
     * @param key Storage unique identifier
     */
    fun setSettingValue(key: String): Completable {
        // The API is queried only with the requested key.
        return api.fetchSetting(key)
            .map { extractValue(response = it, key = key) }
            .flatMapCompletable { value ->
                storage.setValueCompletable(key, value)
            }
    }

    private fun extractValue(response: SettingsResponse, key: String): String {
        // A null list or null value gives an empty string, but if the list has no entry for the
        // key, first throws NoSuchElementException.
        return response.settings?.first { it.key == key }?.value ?: ""
    }
}
