package cz.garrimex.bravovel.model

/**
 * The consent status under the name the Gson consent client uses; it is the same enum as
 * RemoteConsentStatus (CONSENTED, REVOKED, UNKNOWN with booleanValue).
 */
typealias ConsentStatus = RemoteConsentStatus
