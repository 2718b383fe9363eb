/*
 * A validity text row of view type 5, identified by its text, compared in full for content.
 */
package bonus2

data class ValidForItem(
    val text: String
) : BonusItem {

    override val viewType: Int
        get() = 5

    override fun areItemsTheSame(other: BonusItem): Boolean {
        return other is ValidForItem && this.text == other.text
    }

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return this == other
    }
}
