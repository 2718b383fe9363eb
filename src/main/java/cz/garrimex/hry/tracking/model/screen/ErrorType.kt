/*
 * Tracking values telling whether an error came from the app or the user.
 */
package cz.garrimex.hry.tracking.model.screen

import androidx.annotation.Keep

@Keep
enum class ErrorType(val value: String) {
    APP("app"),
    USER("user"),
}
