/*
 * Contract for opening the chat, an external link or a deep link.
 */
package chat

interface ChatInteractor {
    fun openChat(flow: String?)
    fun openLink(url: String)
    fun openDeepLink(deeplink: String)
}
