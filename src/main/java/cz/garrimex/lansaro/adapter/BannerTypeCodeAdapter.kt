/*
 * Maps PlayerPromoType values to and from their JSON string codes for Moshi, with both directions
 * reading one labels table.
 */
package cz.garrimex.lansaro.adapter

import app.login.PlayerPromoType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BannerTypeCodeAdapter {
    private val labels = mapOf(
        PlayerPromoType.PLAYER_LOBBY_BANNERS to "PlayerLobbyBanners",
        PlayerPromoType.PLAYER_SPECIAL_EVENTS to "PlayerSpecialEvents",
        PlayerPromoType.PLAYER_POPUPS to "PlayerPopups"

    )

    @FromJson
    fun fromJson(value: String): PlayerPromoType? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: PlayerPromoType): String? = labels[setId]
}
