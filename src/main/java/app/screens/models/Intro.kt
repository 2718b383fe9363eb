/*
 * Holds a title, a message and labels for two buttons.
 */
package app.screens.models

data class Intro(
    val title: String,
    val message: String,
    val blockButton: String,
    val cancelButton: String
)
