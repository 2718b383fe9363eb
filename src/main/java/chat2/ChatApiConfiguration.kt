/*
 * Connection values and timing settings; ChatRepository reads retryTime, repeatTime and
 * messagesFetchDelayInSeconds as seconds.
 */
package chat2

data class ChatApiConfiguration(
    val baseUrl: String,
    val subscriptionKey: String,
    val appId: String,
    val theme: Int = 0,
    val retryTime: Long = 5,
    val repeatTime: Long = 5,
    val messagesFetchDelayInSeconds: Long = 2,
    val timestampFormat: String = "ms"
) {
    companion object
}
