/*
 * Parcelable base for chat flows, each with an optional label.
 */
package cz.garrimex.envelope.chat

import android.os.Parcelable

sealed class ChatFlow : Parcelable {

    open val flowLabel: String? = null
}
