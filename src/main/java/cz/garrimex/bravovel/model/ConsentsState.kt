package cz.garrimex.bravovel.model

/**
 * Data class representing the state of user consents.
 * 
 * @property consents List of all consent items with their current status
 * @property accountConsentsLink URL to view account consent details
 * @property moreInfoLink URL to more information
 * @property authKey Authentication key, if any
 */
data class ConsentsState(
   val consents: List<Consent>,
   val accountConsentsLink: String = "",
   val moreInfoLink: String = "",
   val authKey: String? = null
)
