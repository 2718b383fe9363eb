/*
 * Declares five enum constants, from DISABLED to UNKNOWN, for API model values.
 */
package cz.garrimex.playerinfo.model.api

enum class Status {
    DISABLED,
    REAL_FULL,
    LOTTERY_FULL,
    TEMPORARY,
    UNKNOWN
}
