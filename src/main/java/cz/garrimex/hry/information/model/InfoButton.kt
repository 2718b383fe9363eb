/*
 * @Keep stops code shrinking from removing or renaming these constants.
 */
package cz.garrimex.hry.information.model

import androidx.annotation.Keep

@Keep
enum class InfoButton {
    CONTACT_SUPPORT,
    ERROR_REPORTS,
    RECOMMEND,
    RESPONSIBLE_GAMING,
    LIMITS,
    GAME_PLANS,
    ABOUT_APP,
    GARRIMEX_PAGE,
    FAQ,
}
