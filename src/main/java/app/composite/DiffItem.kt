/*
 * Contract for comparing list items by identity and content.
 */
package app.composite

interface DiffItem {
    val uniqueItemIdentifier: Int

    /**
     * The default returns null, so there is no partial-change payload.
     */
    fun getDiffPayload(oldItem: DiffItem): Any? {
        return null
    }

    fun isSameItemAs(item: DiffItem): Boolean

    fun isContentSameAs(item: DiffItem): Boolean
}
