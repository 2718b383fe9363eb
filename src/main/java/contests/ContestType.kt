package contests

/**
 * An option of the bonuses and contests screen. List types carry the value they are stored and
 * queried under; an option that is not a list (Calverio) has none.
 */
interface ContestType {
    val value: String?
        get() = null
}
