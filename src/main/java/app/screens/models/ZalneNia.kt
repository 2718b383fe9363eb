/*
 * Holds screen texts, an info button with its link, and a countdown given in seconds and as days,
 * hours and minutes.
 */
package app.screens.models

data class ZalneNia(
    val title: String,
    val topText: String,
    val bottomText: String,
    val countdownText: String,
    val infoButtonLink: String,
    val infoButton: String,
    val okButton: String,
    val countdownInSeconds: Long,
    val countdownDays: Int,
    val countdownHours: Int,
    val countdownMinutes: Int
)
