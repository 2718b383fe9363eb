/*
 * Holds screen texts plus a countdown given both as total seconds and as days, hours and minutes.
 */
package app.screens.models

data class Countdown(
    val title: String,
    val topText: String,
    val bottomText: String,
    val countdownText: String,
    val nextButton: String,
    val okButton: String,
    val countdownInSeconds: Long,
    val countdownDays: Int,
    val countdownHours: Int,
    val countdownMinutes: Int
)
