/*
 * Coarse length buckets: none, under a week, under a month, or longer.
 */
package elroro

enum class ExclusionPeriod {
    NONE,
    LESS_THAN_WEEK,
    LESS_THAN_MONTH,
    MORE_THAN_MONTH,
}
