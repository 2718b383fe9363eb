/*
 * Exclusion status, with a separate case for when the feature is disabled.
 */
package elroro

enum class ExclusionState {
    FEATURE_DISABLED,
    NOT_EXCLUDED,
    PERMANENTLY_EXCLUDED,
    TEMPORARILY_EXCLUDED,
}
