/*
 * Event category values grouping tracking events, from player and menu actions to the deposit
 * widget.
 */
package cz.garrimex.hry.tracking.model.trackingpoint

import androidx.annotation.Keep

@Keep
enum class EventCategory(val value: String) {
    PLAYER("player"),
    MENU("menu"),
    BONUS("bonus"),
    GAME("game"),
    SEARCH("search"),
    PROMOS("promos"),
    APP("app"),
    DEPOSIT_WIDGET("depositwidget"),
}
