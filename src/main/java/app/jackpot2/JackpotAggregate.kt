/*
 * Two aggregation modes, highest and total, each with a raw string value.
 */
package app.jackpot2

enum class JackpotAggregate(val rawValue: String) {
    HIGHEST("highest"),
    TOTAL("total")
}
