/*
 * A condition text row of view type 4 whose identity is its text, so edited text becomes a new
 * row.
 */
package bonus2

data class ConditionItem(
    val text: String
) : BonusItem {

    override val viewType: Int
        get() = 4

    override fun areItemsTheSame(other: BonusItem): Boolean {
        return other is ConditionItem && this.text == other.text
    }

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return other == this
    }
}
