/*
 * Lists two values, CHOOSE and VALIDATE, that select a PIN chooser title.
 */
package cz.garrimex.envelope.user.model

enum class PinChooserTitle {
    CHOOSE,
    VALIDATE
}
