/*
 * Holds the host-page settings that serialize to JSON under the annotated keys, and builds them.
 * The Builder starts from one of two constructors that seed the query map, takes more values
 * through chained setters, and flattens everything into two strings in build().
 */
package app.hostpage

import com.google.gson.annotations.SerializedName
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.hostpage.widget.Widget
import gamecategory.GameCategory2 as GameCategory

data class HostPagePreferences(
    @SerializedName("BrandID") val brandId: String = "120",
    @SerializedName("Language") val language: String = "CZE",
    @SerializedName("Currency") val currency: String = "CZK",
    @SerializedName("Platform") val platform: String = "A",
    @SerializedName("BackgroundColor") val backgroundColor: String = "#ffe745",
    @SerializedName("BackgroundProcessingSpinnerUrl") val spinnerUrl: String = "https://www.hostpage.example/Web/media/system/img/HPAppLoader.gif",
    @SerializedName("IsGameStandaloneMode") val isGameStandaloneMode: Boolean = false,
    @SerializedName("NativePlatform") val nativePlatform: String = "android",
    @SerializedName("URLParams") val urlParams: String,
    @SerializedName("GameVerticalID") val gameVerticalId: String
) {
    /**
     * The map keeps insertion order, so the query string lists keys in the order they were first
     * added.
     */
    class Builder (
        private var backgroundColor: String = "#ffe745",
        private var spinnerUrl: String = "https://www.hostpage.example/Web/media/system/img/HPAppLoader.gif",
        private val urlParamsMap: MutableMap<String, String?> = mutableMapOf(),
        private val gameVerticalIds: MutableList<GameCategory> = mutableListOf()
    ) {
        /**
         * Seeds only the neodl key from the widget.
         */
        constructor(widget: Widget) : this() {
            urlParamsMap["neodl"] = widget.value
        }

        /**
         * Seeds neodl, GameID and PlayMode for a single-game page, e.g. game 5 gives GameID=5.
         */
        constructor(gameId: Int, playMode: PlayMode) : this() {
            urlParamsMap["neodl"] = "Game"
            urlParamsMap["GameID"] = gameId.toString()
            urlParamsMap["PlayMode"] = playMode.queryValue
        }

        fun setBackgroundColor(color: String): Builder {
            backgroundColor = color
            return this
        }

        fun setSpinnerUrl(url: String): Builder {
            spinnerUrl = url
            return this
        }

        /**
         * Keys that already exist are overwritten but keep their position, so passing neodl here
         * replaces the value a constructor set.
         */
        fun addQueryParams(mapOfQueries: Map<String, String?>): Builder {
            urlParamsMap.putAll(mapOfQueries)
            return this
        }

        fun addGameVerticalIds(verticalIds: List<GameCategory>): Builder {
            gameVerticalIds.addAll(verticalIds)
            return this
        }

        /**
         * A null value is stored, not removed, so build() omits that key even if an earlier call
         * gave it a value.
         */
        fun setPlayerSession(playerId: String?, sessionToken: String?): Builder {
            urlParamsMap["playerid"] = playerId
            urlParamsMap["sessiontoken"] = sessionToken
            return this
        }

        /**
         * Only four fields are passed, so brand, language, currency, platform, standalone mode and
         * native platform keep their constructor defaults.
         */
        fun build(): HostPagePreferences {
            // Null entries are dropped and the rest are joined without encoding, e.g. neodl=Game,
            // GameID=5, playerid=null gives "neodl=Game&GameID=5"; an empty map gives "".
            val urlParams = urlParamsMap.filter { it.value != null }.entries.joinToString("&") { "${it.key}=${it.value}" }
            // Category ids are comma-joined, e.g. [3, 7] gives "3,7", and no categories give "".
            val gameVerticalId = gameVerticalIds.joinToString(",") { it.id.toString() }

            return HostPagePreferences(
                backgroundColor = backgroundColor,
                spinnerUrl = spinnerUrl,
                urlParams = urlParams,
                gameVerticalId = gameVerticalId
            )
        }
    }
}
