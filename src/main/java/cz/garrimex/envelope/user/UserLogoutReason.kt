/*
 * Names the two logout reasons, GENERAL and DAILY_LIMIT; no string values are attached.
 */
package cz.garrimex.envelope.user

enum class UserLogoutReason {
    GENERAL,
    DAILY_LIMIT
}
