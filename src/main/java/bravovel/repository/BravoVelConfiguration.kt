/*
 * Holds the base URL, the subscription header value, the app type, and the secret pair:
 * AuthKeyGenerator puts the key into each AuthKey and signs with the value.
 */
package bravovel.repository

import cz.garrimex.bravovel.model.AuthKeyType

data class BravoVelConfiguration(val baseUrl: String,
                                         val subscriptionKey: String,
                                         val app: AuthKeyType,
                                         val sharedSecretKey: String,
                                         val sharedSecretValue: String)
