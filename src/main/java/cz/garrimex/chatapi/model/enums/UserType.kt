/*
 * User kinds, each carrying a numeric id from 0 to 3.
 */
package cz.garrimex.chatapi.model.enums

enum class UserType(val id: Int) {
    CLIENT(0),
    AGENT(1),
    BOT(2),
    SYSTEM(3)
}
