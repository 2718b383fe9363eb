package app.chat.item

/**
 * Gives each chat list entry a view type and two comparison checks.
 */
interface ChatListItem {
    @ViewTypeId val viewType: Int

    fun isSameContent(other: ChatListItem): Boolean
    fun isSameItem(other: ChatListItem): Boolean
}
