package bonus2

/**
 * Rows of the bonus list; each implementation returns its own viewType constant.
 */
interface BonusListItem {

    val viewType: Int

    fun areItemsTheSame(other: BonusListItem): Boolean

    fun areContentsTheSame(other: BonusListItem): Boolean

}
