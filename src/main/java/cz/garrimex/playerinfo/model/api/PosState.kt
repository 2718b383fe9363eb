/*
 * Declares two enum constants, APPROVED and REQUIRED, for API model values.
 */
package cz.garrimex.playerinfo.model.api

enum class PosState {
    APPROVED,
    REQUIRED
}
