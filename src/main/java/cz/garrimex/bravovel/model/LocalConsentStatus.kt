package cz.garrimex.bravovel.model

/**
 * Enum representing the local status of a consent item.
 */
@Suppress("SpellCheckingInspection")
enum class LocalConsentStatus {
   /** User has consented to this purpose */
   CONSENTED,
   /** User has revoked consent for this purpose */
   REVOKED,
   /** Consent status is unknown or not yet set */
   UNKNOWN,
   /** Change is being synchronized */
   SYNCING;

   /**
    * Neither factory ever returns SYNCING; that state has to be assigned directly.
    */
   companion object {
      /**
       * Creates LocalConsentStatus from a boolean value.
       * 
       * @param b the boolean value (true = CONSENTED, false = REVOKED, null = UNKNOWN)
       * @return corresponding LocalConsentStatus
       */
      fun fromBoolean(b: Boolean?) = when (b) {
         true -> CONSENTED
         false -> REVOKED
         null -> UNKNOWN
      }

      /**
       * Creates LocalConsentStatus from a RemoteConsentStatus.
       * 
       * @param status the remote consent status (may be null)
       * @return corresponding LocalConsentStatus
       */
      fun fromRemote(status: RemoteConsentStatus?) = when (status) {
         RemoteConsentStatus.CONSENTED -> CONSENTED
         RemoteConsentStatus.REVOKED -> REVOKED
         // Maps to UNKNOWN rather than REVOKED, although its booleanValue is false, so
         // fromBoolean(status.booleanValue) would give REVOKED here.
         RemoteConsentStatus.UNKNOWN -> UNKNOWN
         null -> UNKNOWN
      }
   }
}
