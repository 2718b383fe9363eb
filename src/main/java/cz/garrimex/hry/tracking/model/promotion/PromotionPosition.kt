/*
 * Tracking values for where a promotion appears; LIST_TOURNAMENTS has the same "list.tournaments"
 * value as ScreenType.LIST_TOURNAMENTS.
 */
package cz.garrimex.hry.tracking.model.promotion

import androidx.annotation.Keep

/**
 * Place of the user displayed Banners
 */
@Keep
enum class PromotionPosition(val value: String) {
    POPUP("middle.popup"),
    USER_POPUP("popup.app"),
    PRIMARY_BANNER("vertical.list.hry.primary"),
    SECONDARY_BANNER("vertical.list.hry.secondary"),
    TOP("top"),
    LIST_TOURNAMENTS("list.tournaments"),
    CHAT("chat"),
    WELCOME("welcomeScreen")
}
