/*
 * Carries one button's display data for the chat list.
 */
package app.chat.item

import cz.garrimex.chatapi.model.enums.ButtonType

data class ButtonItem(
    val id: Int,
    val label: String,
    val content: String,
    val buttonType: ButtonType,
    var isEnabled: Boolean = false
)
