/*
 * Turns stored chat activities and their buttons into list items for the chat screen. mapEntities
 * walks the entities in order and drops typing-stop markers and silent or emulated messages. It
 * sends message entities through mapActivity, which picks a user or agent item by sender type and
 * converts buttons through mapButtons. A session-expired item, when given, is appended after
 * everything else, and then the option buttons of the last content item are enabled if that item
 * is an agent message.
 */
package cz.garrimex.hry.chat

import app.chat.entity.ActivityAndButtons
import app.chat.entity.ActivityEntity
import app.chat.entity.ButtonEntity
import app.chat.item.AgentMessageItem
import app.chat.item.ButtonItem
import app.chat.item.ChatListItem
import app.chat.item.ContentItem
import app.chat.item.SessionExpiredItem
import app.chat.item.TypingItem
import app.chat.item.UserMessageItem
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.UserType

class ActivityMapper {

    private fun mapButtons(
        buttons: List<ButtonEntity>,
    ): List<ButtonItem> {
        return buttons.map {
            ButtonItem(
                id = it.position,
                label = it.buttonLabel,
                content = it.buttonContent,
                buttonType = it.buttonType,
            )
        }
    }

    private fun mapActivity(
        activityAndButtons: ActivityAndButtons,
    ): ChatListItem? {
        val activity = activityAndButtons.activityEntity
        val buttons = mapButtons(activityAndButtons.buttons)
        // CLIENT activities become user bubbles; every other user type is shown as an agent
        // message carrying the mapped buttons.
        return when (activity.userType) {
            UserType.CLIENT -> {
                UserMessageItem(
                    id = activity.id,
                    message = activity.message.trim()
                )
            }
            else -> {
                val newMessage = AgentMessageItem(
                    id = activity.id,
                    message = activity.message.trim(),
                    userType = activity.userType,
                    gender = activity.gender,
                    optionButtons = buttons
                )
                // An agent message for which hasAnyContent is false yields null, and mapEntities
                // then skips it.
                newMessage.takeIf {
                    it.hasAnyContent()
                }
            }
        }
    }

    /**
     * A TYPING activity whose message is the literal text "false" marks the end of typing, so it
     * is dropped instead of being drawn as an indicator.
     */
    private fun isTypingStopped(activity: ActivityEntity): Boolean =
        activity.type == ActivityType.TYPING && activity.message == "false"

    fun mapEntities(
        entities: List<ActivityAndButtons>,
        sessionExpiredItem: SessionExpiredItem?,
    ): List<ChatListItem> {
        val items = mutableListOf<ChatListItem>()

        entities.forEach { activityAndButtons ->
            if(!isTypingStopped(activityAndButtons.activityEntity)) {
                val newItem = when (activityAndButtons.activityEntity.type) {
                    // Any other TYPING activity shows the shared typing indicator.
                    ActivityType.TYPING -> TypingItem
                    ActivityType.MESSAGE -> mapActivity(activityAndButtons)
                    ActivityType.SILENT_MESSAGE,
                    ActivityType.EMULATE_MESSAGE -> null
                }
                if (newItem != null) items.add(newItem)
            }
        }

        // Among the items, including the session-expired item, take the last ContentItem. If it is
        // an AgentMessageItem, its buttons are enabled; if it is anything else or there is none,
        // no buttons are touched. Buttons on earlier messages keep the state they were mapped
        // with.
        return (items + listOfNotNull(sessionExpiredItem)).also {
            it.lastOrNull { item ->
                item is ContentItem
            }.apply {
                (this as? AgentMessageItem)?.optionButtons?.forEach {
                    it.isEnabled = true
                }
            }
        }
    }

}
