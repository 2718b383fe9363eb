/*
 * Session start payload; it can be built from the fields directly or from a configuration plus
 * optional user info.
 */
package cz.garrimex.chatapi.model.request

import chat2.ChatApiConfiguration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import userinfo.UserInfo

@JsonClass(generateAdapter = true)
data class SessionRequest(
    @Json(name = "AppId")
    val appId: String,

    @Json(name = "Theme")
    val theme: Int,

    @Json(name = "Email")
    val email: String?,

    @Json(name = "PlayerId")
    val playerId: String?,

    @Json(name = "flow")
    val flow: String?
) {
    /**
     * Takes appId and theme from configuration; email and playerId are null when userInfo is null.
     */
    constructor(configuration: ChatApiConfiguration, userInfo: UserInfo?, flow: String?) : this(
        appId = configuration.appId,
        theme = configuration.theme,
        email = userInfo?.email,
        playerId = userInfo?.playerId,
        flow = flow
    )
}
