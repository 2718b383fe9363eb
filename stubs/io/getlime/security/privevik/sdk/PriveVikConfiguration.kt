// Stand-in for the configuration object of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves: the instance id, the server's base
// endpoint URL, the application key and secret and the master server public key, set once
// through its Builder.
package io.getlime.security.privevik.sdk

class PriveVikConfiguration private constructor(
    val instanceId: String,
    val baseEndpointUrl: String,
    val appKey: String,
    val appSecret: String,
    val masterServerPublicKey: String
) {

    class Builder(
        private val instanceId: String,
        private val baseEndpointUrl: String,
        private val appKey: String,
        private val appSecret: String,
        private val masterServerPublicKey: String
    ) {
        fun build() = PriveVikConfiguration(instanceId, baseEndpointUrl, appKey, appSecret, masterServerPublicKey)
    }
}
