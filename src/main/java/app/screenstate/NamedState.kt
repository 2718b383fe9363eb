/*
 * Open ScreenState whose equality, hash and text depend only on screenName, so different
 * subclasses with the same name compare equal.
 */
package app.screenstate

open class NamedState(override val screenName: String = "") : ScreenState() {
    override fun equals(other: Any?): Boolean {
        return other is NamedState && screenName == other.screenName
    }

    override fun hashCode(): Int {
        return screenName.hashCode()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}[$screenName]"
    }
}
