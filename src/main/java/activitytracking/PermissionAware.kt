package activitytracking

/**
 * Implemented by the activity that can start the in-app review flow.
 */
interface PermissionAware {
    fun requestReview()
}
