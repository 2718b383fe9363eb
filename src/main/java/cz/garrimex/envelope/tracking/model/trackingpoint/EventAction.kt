/*
 * Enumerates tracked event actions, each carrying its string in value. The spellings vary by
 * entry. Most are camelCase, while the consent entries are all lowercase (grantconsent).
 * FOREGROUND_SWITCH's value multitaskingSwitchBack does not echo its constant name. Look up
 * strings here rather than deriving them from constant names.
 */
package cz.garrimex.envelope.tracking.model.trackingpoint

enum class EventAction(val value: String) {
    LOGIN("login"),
    LOGIN_FAILED("loginFailed"),
    OPEN("open"),
    ADD_FAVOURITE("addFavourite"),
    REMOVE_FAVOURITE("removeFavourite"),
    FIND("find"),
    IMPRESS("impress"),
    SHOW("show"),
    POPUP("popup"),
    POPUP_SUCCESS("popupSuccess"),
    POPUP_LONGER("popupLonger"),
    BLOCK_GAME("blockGame"),
    RESEND_EMAIL("resendEmail"),
    VIEW("view"),
    CONSENT_GRANT("grantconsent"),
    CONSENT_REVOKE("revokeconsent"),
    OPEN_PREFERENCES("openpreferences"),
    POPUP_CODE_VERIFICATION("popupCodeVerification"),
    ABANDON("abandon"),
    BLOCK_LONGER("blockLonger"),
    FOREGROUND_SWITCH("multitaskingSwitchBack"),
    CLICK("click"),
    CLOSE_BY_CROSS("closeByCross"),
    CLOSE_ONBOARDING("closeOnboarding"),
    SHOW_GARRIMEX_HRY("showGarrimexHry")
}
