/*
 * Button kinds, each carrying an integer value of 0 or 1.
 */
package cz.garrimex.chatapi.model.enums

enum class ButtonType(val value:Int) {
    MESSAGE(0),
    WEB_PAGE(1)
}
