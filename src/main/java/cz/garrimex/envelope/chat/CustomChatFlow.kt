/*
 * Chat flow that carries a required, non-null label.
 */
package cz.garrimex.envelope.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomChatFlow(
    override val flowLabel: String,
) : ChatFlow()
