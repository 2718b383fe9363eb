/*
 * Enumerates event categories with string values; a value need not follow its constant name, as
 * LEGAL_WARNING maps to 18screen.
 */
package cz.garrimex.envelope.tracking.model.trackingpoint

enum class EventCategory(val value: String) {
    PLAYER("player"),
    MENU("menu"),
    BONUS("bonus"),
    GAME("game"),
    SEARCH("search"),
    PROMOS("promos"),
    APP("app"),
    DEPOSIT_WIDGET("depositwidget"),
    PANIC_BUTTON("panicButton"),
    BUTTON("button"),
    LEGAL_WARNING("18screen"),
    NAVIGATION("navigation"),
    PRODUCTS("products"),
    HRY_LIVE("hryLive"),
    CMP("cmp")
}
