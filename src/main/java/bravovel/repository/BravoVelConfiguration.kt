package bravovel.repository

import cz.garrimex.bravovel.model.App

data class BravoVelConfiguration(val baseUrl: String,
                                         val subscriptionKey: String,
                                         val app: App,
                                         val sharedSecretKey: String,
                                         val sharedSecretValue: String)
