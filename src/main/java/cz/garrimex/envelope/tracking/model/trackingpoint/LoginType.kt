/*
 * Pairs each login method with its string value, for example EMAIL with emailPassword.
 */
package cz.garrimex.envelope.tracking.model.trackingpoint

enum class LoginType(val value: String) {
    PIN("pin"),
    EMAIL("emailPassword"),
    FINGERPRINT("fingerprint"),
    FACE_ID("faceID")
}
