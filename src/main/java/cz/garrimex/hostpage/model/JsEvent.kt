package cz.garrimex.hostpage.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * JavaScript object for incoming events from JS
 *
 * @param eventData data of the event
 * @param eventName name of the event
 */
data class JsEvent(
    @c_2("eventData")
    val eventData: JsEventData?,

    @c_2("eventName")
    val eventName: EventName?
)
