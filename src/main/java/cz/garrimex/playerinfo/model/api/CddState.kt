package cz.garrimex.playerinfo.model.api

/**
 * The player's CDD verification state, stored and sent by constant name.
 */
enum class CddState {
    NOT_AVAILABLE,
    APPROVED,
    REQUIRED
}
