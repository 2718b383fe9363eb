package app.screens.models

/**
 * Texts of the permanent exclusion screen; the confirm button is enabled by the checkbox.
 */
data class PermanentExclusionModel(
    val title: String,
    val description: String,
    val checkboxLabel: String,
    val confirmText: String,
    val cancelText: String
)
