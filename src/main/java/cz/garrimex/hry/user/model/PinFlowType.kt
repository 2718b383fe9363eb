/*
 * Lists the three PIN flow kinds; @Keep stops code shrinking from renaming them.
 */
package cz.garrimex.hry.user.model

import androidx.annotation.Keep

@Keep
enum class PinFlowType {
    BIOMETRY, CHANGE_PASSWORD, ONBOARDING
}
