package cz.garrimex.hostpage.model

import com.google.gson.annotations.SerializedName

/**
 * JavaScript object for incoming events from JS
 *
 * @param eventData data of the event
 * @param eventName name of the event
 */
data class JsEvent(
    @SerializedName("eventData")
    val eventData: JsEventData?,

    @SerializedName("eventName")
    val eventName: EventName?
)
