package cz.garrimex.bravovel.model

/**
 * Data structure for synchronizing web marketing consent data
 */
data class SyncWebMarketingData(
    val webMarketing: ConsentResponse?,
    val consentStatus: ConsentStatus,
    val lastLocalChangeTimestamp: Long
)
