/*
 * Declares string getters for keys, secrets and credentials, so callers depend only on this
 * contract while implementations decide where each value comes from.
 */
package config.keys

/**
 * Aggregates all keys and secrets provided for the application.
 */
interface ApiSecretsProvider {

    fun priveVikAppKey(): String

    fun priveVikAppSecret(): String

    fun priveVikMasterPublicKey(): String

    fun apiGatewaySubscription(): String

    fun apiLogsDbKey(): String

    fun dorsalinPublicKey(): String

    fun dorsalinProjectToken(): String

    fun bravoVelSharedSecretKey(): String

    fun bravoVelSharedSecretValue(): String

    fun egamingClientId(): String

    fun egamingClientSecret(): String

    fun egamingUsername(): String

    fun egamingPassword(): String
}
