package api

/**
 * Retrofit service of the consent API that ApiClient creates besides ConsentService; no call is
 * made through it.
 */
internal interface ConsentEndpoint
