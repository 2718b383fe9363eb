/*
 * Supplies every ApiSecretsProvider value through an external JNI function implemented in a native
 * library, so the Kotlin code holds none of the values itself.
 */
package cz.garrimex.hry.secrets

import config.keys.ApiSecretsProvider

class NdkApiSecretsProvider : ApiSecretsProvider {

    external override fun priveVikAppKey(): String

    external override fun priveVikAppSecret(): String

    external override fun egamingUsername(): String

    external override fun egamingPassword(): String

    external override fun egamingClientId(): String

    external override fun egamingClientSecret(): String

    external override fun apiLogsDbKey(): String

    external override fun apiGatewaySubscription(): String

    external override fun priveVikMasterPublicKey(): String

    external override fun bravoVelSharedSecretKey(): String

    external override fun bravoVelSharedSecretValue(): String

    external override fun dorsalinProjectToken(): String

    external override fun dorsalinPublicKey(): String

    companion object {
        /**
         * Runs during class initialization, so the library named native is loaded before any
         * external method is bound. If it cannot be found, System.loadLibrary throws
         * UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("native")
        }
    }
}
