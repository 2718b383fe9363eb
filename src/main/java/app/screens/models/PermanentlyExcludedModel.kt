package app.screens.models

/**
 * Texts of the dialog shown to a permanently excluded player.
 */
data class PermanentlyExcludedModel(
    val title: String,
    val message: String,
    val buttonText: String
)
