/*
 * Carries the optional flow value requested when the chat opens.
 */
package chat

data class ChatArgument(val flow: String?)
