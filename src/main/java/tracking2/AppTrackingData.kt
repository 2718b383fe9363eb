/*
 * Holds app identity for tracking; with the default values, getQualifiedType returns
 * "BrightlineHub.APP".
 */
package tracking2

data class AppTrackingData(
    val appId: String,
    val appVersion: String,
    val division: String = "BrightlineHub",
    val type: String = "APP"
) {
    fun getQualifiedType(): String = "$division.$type"
}
