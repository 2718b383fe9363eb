/*
 * Flow without a label, used when navigation arguments give none.
 */
package cz.garrimex.envelope.chat

import kotlinx.parcelize.Parcelize

@Parcelize
data object DefaultChatFlow : ChatFlow()
