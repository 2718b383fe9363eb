package app.messages

/**
 * Message link.
 */
data class MessageLink(
    val url: String,
    val text: String,
)
