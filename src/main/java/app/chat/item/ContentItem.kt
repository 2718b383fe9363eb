package app.chat.item

/**
 * Being sealed, it limits implementors to this module and package, which lets a when over it be
 * exhaustive.
 */
sealed interface ContentItem: ChatListItem
