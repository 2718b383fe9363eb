package app.chat.diff

import app.chat.item.ChatListItem

/**
 * The list shown so far, or an empty one before the first update.
 */
fun List<ChatListItem>?.snapshot(): List<ChatListItem> = this?.toList().orEmpty()

/**
 * The items of this list that the shown list lacks or shows with other content, in list order:
 * each is one step of a staged reveal.
 */
fun List<ChatListItem>.diffSteps(shown: List<ChatListItem>): List<ChatListItem> =
    filter { item -> shown.none { it.isSameItem(item) && it.isSameContent(item) } }
