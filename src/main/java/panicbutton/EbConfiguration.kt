package panicbutton

/**
 * Configuration of the panic button clients. kenticoUrl is the base of the CMS texts, the remote
 * config flag and the server time; ebApiUrl is the base of the self-exclusion API. Both are
 * called with the same gateway subscription key.
 */
data class EbConfiguration(
    val app: App,
    val subscriptionKey: String,
    val kenticoUrl: String,
    val ebApiUrl: String,
)
