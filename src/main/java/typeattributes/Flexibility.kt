/*
 * Lists the three flexibility states TypeAttributes carries, defaulting there to INFLEXIBLE.
 */
package typeattributes

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND,
}
