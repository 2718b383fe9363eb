/*
 * Maps the JSON keys inAppMessage and overlay to two nullable messages, each null when its key is
 * absent.
 */
package cz.garrimex.hry.info.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoMessageResponse(

    @Json(name = "inAppMessage")
    val softInfoMessage: SoftInfoMessage?,

    @Json(name = "overlay")
    val cyveDexMessage: CyveDexMessage?

)
