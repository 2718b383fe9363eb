package app.chat.item

/**
 * A singleton entry with no data. It is not a ContentItem.
 */
data object TypingItem: ChatListItem {
    override val viewType: Int @ViewTypeId get() = 3
    override fun isSameContent(other: ChatListItem): Boolean = other == this
    override fun isSameItem(other: ChatListItem): Boolean = other is TypingItem
}
