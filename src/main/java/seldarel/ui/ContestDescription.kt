/*
 * Holds a contest's description text, an optional rules link and parcelable description rows as
 * one list entry with view type 9. Equality and hashing cover all four fields, so two entries are
 * equal only when every field matches.
 */
package seldarel.ui

class ContestDescription(
    override val contestId: String,
    val description: String?,
    private val contestRulesUrl: String?,
    val descriptionRows: List<ParcelableItem>,
) : 
    DiffableItem2,
    ContestItem {

    override val viewType: Int get() =
        9

    /**
     * Compares every field, including the private rules link, so a changed link alone makes two
     * entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContestDescription) return false

        if (contestId != other.contestId) return false
        if (description != other.description) return false
        if (contestRulesUrl != other.contestRulesUrl) return false
        if (descriptionRows != other.descriptionRows) return false

        return true
    }

    override fun isSameItem(other: DiffableItem2): Boolean =
        other == this

    /**
     * Matches on contestId alone, while isSameItem needs full equality across all four fields.
     */
    override fun isContentSame(other: DiffableItem2): Boolean =
        other is ContestDescription && other.contestId == contestId

    override fun hashCode(): Int {
        var result = contestId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (contestRulesUrl?.hashCode() ?: 0)
        result = 31 * result + descriptionRows.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContestDescription(contestId=$contestId, description=$description, contestRulesUrl=$contestRulesUrl, descriptionRows=$descriptionRows)"
    }
}
