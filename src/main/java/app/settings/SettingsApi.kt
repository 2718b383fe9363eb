package app.settings

import Cd.w_2
import cz.garrimex.hry.settingsapi.model.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SettingsApi {

    /**
     * The key goes in the query string, so "abc" requests settings?key=abc.
     */
    @GET("settings")
    fun fetchSetting(@Query("key") gamesString: String): w_2<SettingsResponse>
}
