package bonus2

data class GetBonusStepItem(
    val imageUrl: String,
    val stepNumber: String,
    val text: String
) : BonusListItem {

    override val viewType: Int
        get() = 3

    /**
     * Step number is the identity; a changed image or text redraws the same row.
     */
    override fun areItemsTheSame(other: BonusListItem): Boolean {
        return other is GetBonusStepItem && this.stepNumber == other.stepNumber
    }

    override fun areContentsTheSame(other: BonusListItem): Boolean {
        return this == other
    }
}
