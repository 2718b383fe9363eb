/*
 * Three statuses, including NO_RESTRICTIONS, declared with no attached values.
 */
package app.login

enum class RestrictionStatus {
    BANNED, DECEASED, NO_RESTRICTIONS
}
