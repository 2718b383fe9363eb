/*
 * A vendor entry compared by value on id, name and selection flag. Toggling isSelected alone
 * yields an unequal item.
 */
package app.games.list

class VendorItem(
    val id: Int,
    val name: String,
    val isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is VendorItem)) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in every field equals checks, keeping equal vendors at equal hashes.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "VendorItem(id=$id, name=$name, isSelected=$isSelected)"
    }

}
