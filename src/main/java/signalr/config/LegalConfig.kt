package signalr.config

/**
 * Addresses of the SignalR backend: [baseUrl] serves the JWT login, [hubUrl] is the hub itself.
 */
data class LegalConfig(
    val baseUrl: String,
    val hubUrl: String,
)
