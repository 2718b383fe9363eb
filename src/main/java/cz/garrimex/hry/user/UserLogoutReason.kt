/*
 * Two logout reasons: a general one and a daily limit.
 */
package cz.garrimex.hry.user

import androidx.annotation.Keep

@Keep
enum class UserLogoutReason {
    GENERAL,
    DAILY_LIMIT,
}
