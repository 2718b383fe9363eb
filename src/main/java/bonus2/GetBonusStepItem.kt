/*
 * A numbered how-to step row of view type 3, matched across updates by its step number.
 */
package bonus2

data class GetBonusStepItem(
    val imageUrl: String,
    val stepNumber: String,
    val text: String
) : BonusItem {

    override val viewType: Int
        get() = 3

    override fun areItemsTheSame(other: BonusItem): Boolean {
        // The step number is compared as a string, so two steps with the same number count as one
        // item.
        return other is GetBonusStepItem && this.stepNumber == other.stepNumber
    }

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return this == other
    }
}
