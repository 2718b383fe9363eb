/*
 * Groups the server address, keys and secrets that PriveVikFactory hands to the SDK builder.
 */
package privevik.client

data class PAConfiguration(
    val instanceId: String,
    val serverUrl: String,
    val appSecret: String,
    val masterPublicKey: String,
    val appKey: String,
    val activationEndpoint: String = "/pa/enrollment",
    val loginEndpoint: String = "/pa/login"
)
