/*
 * Chat states whose integer wire codes are defined in ChatStatusAdapter's map.
 */
package cz.garrimex.chatapi.model.enums

enum class ChatStatus {
    BOT,
    WAITING_FOR_AGENT,
    AGENT,
    INACTIVE
}
