package app.games.list

/**
 * A search suggestion row. Suggestions are stored by name, so the name is also its id.
 */
data class ProductItem(val name: String) {
    val id: String
        get() = name
}
