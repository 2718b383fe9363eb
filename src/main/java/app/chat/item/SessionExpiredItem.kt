package app.chat.item

/**
 * A singleton marker entry. Both checks match any SessionExpiredItem, so it never counts as
 * changed.
 */
data object SessionExpiredItem: ContentItem {
    override val viewType: Int @ViewTypeId get() = 5
    override fun isSameContent(other: ChatListItem): Boolean = other is SessionExpiredItem
    override fun isSameItem(other: ChatListItem): Boolean = other is SessionExpiredItem
}
