/*
 * The top header row of view type 1, with a media URL, texts and one button.
 */
package bonus2

data class MainHeaderItem(
    val videoOrImageUrl: String?,
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonLink: String
) : BonusItem {

    override val viewType: Int
        get() = 1

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return this == other
    }

    /**
     * Identity is the title, so a changed title replaces the row instead of updating it.
     */
    override fun areItemsTheSame(other: BonusItem): Boolean {
        return other is MainHeaderItem && other.title == this.title
    }
}
