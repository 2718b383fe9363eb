/*
 * Event action names sent with tracking points; FOREGROUND_SWITCH is reported as
 * "multitaskingSwitchBack", not its constant name.
 */
package cz.garrimex.hry.tracking.model.trackingpoint

import androidx.annotation.Keep

/**
 * Type of action
 */
@Keep
enum class EventAction(val value: String) {
    LOGIN("login"),
    LOGIN_FAILED("loginFailed"),
    OPEN("open"),
    ADD_FAVOURITE("addFavourite"),
    REMOVE_FAVOURITE("removeFavourite"),
    FIND("find"),
    IMPRESS("impress"),
    SHOW("show"),
    FOREGROUND_SWITCH("multitaskingSwitchBack"),
}
