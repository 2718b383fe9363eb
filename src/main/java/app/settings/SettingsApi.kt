/*
 * Declares one Retrofit GET that fetches settings for a key.
 */
package app.settings

import io.reactivex.rxjava3.core.Single
import cz.garrimex.hry.settingsapi.model.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsApi {

    /**
     * gamesString is sent as the key query parameter.
     */
    @GET("settings")
    fun fetchSetting(@Query("key") gamesString: String): Single<SettingsResponse>
}
