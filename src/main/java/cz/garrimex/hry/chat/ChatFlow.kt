/*
 * Parcelable sealed base for chat flows passed as navigation arguments; the label defaults to
 * null.
 */
package cz.garrimex.hry.chat

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class ChatFlow : Parcelable {
    open val flowLabel: String? = null
}
