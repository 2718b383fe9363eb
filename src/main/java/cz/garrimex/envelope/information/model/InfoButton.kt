/*
 * Fixed set of button kinds, each a plain constant with no data.
 */
package cz.garrimex.envelope.information.model

enum class InfoButton {
    CONTACT_SUPPORT,
    RECOMMEND,
    RESPONSIBLE_GAMING,
    LIMITS,
    GAME_PLANS,
    ABOUT_APP,
    GARRIMEX_PAGE,
    FAQ,
}
