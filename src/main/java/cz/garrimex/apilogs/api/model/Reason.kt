/*
 * Enumerates the reasons that ReasonAdapter's table maps to JSON strings.
 */
package cz.garrimex.apilogs.api.model

enum class Reason {
    MANUAL_SEND,
    TOO_MANY_LOGINS,
    PLACE_BET_FAILED,
    MY_TICKETS_FAILED,
    GRID_DISPLAY_FAILED
}
