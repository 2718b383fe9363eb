/*
 * Holds the banner image URL and the link a click opens. Both are absent by default.
 */
package app.splash

data class SplashScreenState(
    val imageUrl: String? = null,
    val link: String? = null
)
