/*
 * Names two exclusion lengths: under a week and under a month.
 */
package cz.garrimex.envelope.user.panicbutton.longexclusion

enum class LongExclusionPayload {
    LESS_THAN_WEEK,
    LESS_THAN_MONTH,
}
