/*
 * Lists the two PIN chooser title modes; @Keep stops code shrinking from renaming them.
 */
package cz.garrimex.hry.user.model

import androidx.annotation.Keep

@Keep
enum class PinChooserTitle {
    CHOOSE, VALIDATE
}
