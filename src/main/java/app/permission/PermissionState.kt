package app.permission

/**
 * State of a runtime permission as reported by PermissionChecker.
 */
enum class PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
