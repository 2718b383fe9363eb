/*
 * Defines two exclusion-length values, kept from code shrinking by @Keep.
 */
package cz.garrimex.hry.user.panicbutton.longexclusion

import androidx.annotation.Keep

@Keep
enum class LongExclusionPayload {
    LESS_THAN_WEEK,
    LESS_THAN_MONTH,
}
