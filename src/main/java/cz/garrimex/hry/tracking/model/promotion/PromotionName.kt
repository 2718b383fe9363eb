/*
 * Promotion names sent as tracking values; each close variant is its base value plus ".close", so
 * UPDATE_CLOSE becomes "appUpdate.close".
 */
package cz.garrimex.hry.tracking.model.promotion

import androidx.annotation.Keep

@Keep
enum class PromotionName(val value: String) {
    UPDATE("appUpdate"),
    UPDATE_CLOSE("${UPDATE.value}.close"),
    CONSENT("consents"),
    CONSENT_CLOSE("${CONSENT.value}.close"),
    LIST("verticalList"),
    BONUS_POPUP("welcomeBonusPopup"),
    BONUS_POPUP_CLOSE("${BONUS_POPUP.value}.close"),
    TEMPORARY_BANNER("temporaryUsers"),
    TOURNAMENT("tournament"),
    CHAT_LINK("chat.link"),
    SPLASH_BANNER("splash-banner"),
}
