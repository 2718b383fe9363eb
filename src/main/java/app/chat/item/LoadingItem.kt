package app.chat.item

import app.models.SummaryModel

/**
 * A single shared placeholder that also implements SummaryModel. Any other LoadingItem is the same
 * object.
 */
data object LoadingItem: ChatListItem, SummaryModel {
    override val viewType: Int @ViewTypeId get() = 4
    override fun isSameContent(other: ChatListItem): Boolean = other == this
    override fun isSameItem(other: ChatListItem): Boolean = other is LoadingItem
}
