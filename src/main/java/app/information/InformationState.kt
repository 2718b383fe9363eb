package app.information

/**
 * What the information hub shows besides its buttons: the app version.
 */
data class InformationState(val appVersion: String)
