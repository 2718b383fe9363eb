/*
 * A chat list item for an agent's message and its option buttons, with checks used to compare list
 * items.
 */
package app.chat.item

import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

data class AgentMessageItem(
    val id: Int,
    val message: String,
    val userType: UserType,
    val gender: Gender,
    val optionButtons: List<ButtonItem>
) : ContentItem {

    override val viewType: Int @ViewTypeId get() = 2
    fun hasMessageText(): Boolean = message.isNotBlank()
    /**
     * For example, a message of only spaces with an empty button list gives false.
     */
    fun hasAnyContent(): Boolean = optionButtons.isNotEmpty() || hasMessageText()

    /**
     * Data-class equality covers every field, including each button's isEnabled flag.
     */
    override fun isSameContent(other: ChatListItem): Boolean = other == this

    override fun isSameItem(other: ChatListItem): Boolean =
        other is AgentMessageItem && id == other.id
}
