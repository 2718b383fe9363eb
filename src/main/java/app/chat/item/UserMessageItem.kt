package app.chat.item

/**
 * A user-sent message. Items are matched by id, and their content is compared by full equality.
 */
data class UserMessageItem(val id: Int, val message: String) : ContentItem {
    override val viewType: Int @ViewTypeId get() = 1
    override fun isSameContent(other: ChatListItem): Boolean = other == this
    override fun isSameItem(other: ChatListItem): Boolean = other is UserMessageItem && id == other.id
}
