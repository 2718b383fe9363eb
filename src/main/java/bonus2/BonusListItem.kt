/*
 * Contract for every bonus row: a view type plus identity and content checks for list diffing.
 */
package bonus2

interface BonusItem {

    val viewType: Int

    fun areItemsTheSame(other: BonusItem): Boolean

    fun areContentsTheSame(other: BonusItem): Boolean

}
