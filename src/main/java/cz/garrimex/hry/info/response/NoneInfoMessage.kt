/*
 * Singleton message value meaning none; it equals only itself, has a fixed hash code and prints as
 * None.
 */
package cz.garrimex.hry.info.response

object NoneInfoMessage : InfoMessage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is NoneInfoMessage
    }

    override fun hashCode(): Int {
        return 1983124103
    }

    override fun toString(): String {
        return "None"
    }

}
