/*
 * Names the two error kinds, app and user, each paired with its lowercase string value.
 */
package cz.garrimex.envelope.tracking.model.screen

enum class ErrorType(val value: String) {
    APP("app"),
    USER("user")
}
