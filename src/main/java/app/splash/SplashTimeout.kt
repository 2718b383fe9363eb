/*
 * Sets the least number of seconds the splash lasts before it decides; the default is five.
 */
package app.splash

data class SplashTimeout(val timeoutSecs: Long = 5)
