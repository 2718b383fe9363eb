/*
 * Three promotion kinds for players, declared as constants with no values.
 */
package app.login

enum class PlayerPromoType {
    PLAYER_LOBBY_BANNERS, PLAYER_SPECIAL_EVENTS, PLAYER_POPUPS
}
