/*
 * Tracking values for the login method; EMAIL reports "emailPassword" and FACE_ID reports
 * "faceID".
 */
package cz.garrimex.hry.tracking.model.trackingpoint

import androidx.annotation.Keep

/**
 * How user logged in
 */
@Keep
enum class LoginType(val value: String) {
    PIN("pin"),
    EMAIL("emailPassword"),
    FINGERPRINT("fingerprint"),
    FACE_ID("faceID")
}
