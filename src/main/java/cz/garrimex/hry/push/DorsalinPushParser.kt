/*
 * Reads push notification fields from a Firebase RemoteMessage data map and rebuilds a
 * DorsalinPayload either from that map or from an Android Bundle. Both payload paths parse the
 * attributes string as JSON with one shared Moshi instance, created lazily on first use, and
 * combine it with the url value. The Bundle path can also fall back to a parcelable stored under
 * its own key. Title and message are plain map lookups.
 */
package cz.garrimex.hry.push

import android.os.Bundle
import app.ui.letIfNotNull2
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi

class DorsalinPushParser {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * A null string returns null without creating or using Moshi. Any exception from the adapter,
     * such as one from malformed JSON, is caught and also yields null, so callers never see a
     * parse failure.
     */
    private fun parseAttributes(attributesString: String?): DorsalinAttributes? {
        try {
            return attributesString?.let { moshi.adapter(DorsalinAttributes::class.java).fromJson(it) }
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Only checks that the key is present, so true does not mean payloadFromMessage will parse the
     * attributes.
     */
    fun hasAttributes(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data.containsKey(KEY_DORSALIN_ATTRIBUTES)
    }

    fun getMessage(remoteMessage: RemoteMessage): String? {
        return remoteMessage.data[KEY_DORSALIN_MESSAGE]
    }

    fun getTitle(remoteMessage: RemoteMessage): String? {
        return remoteMessage.data[KEY_DORSALIN_TITLE]
    }

    fun payloadFromBundle(bundle: Bundle?): DorsalinPayload? {
        // The attributes and url extras are tried first; the parcelable under KEY_DORSALIN_PAYLOAD
        // is read only when that combined result is null.
        return bundle?.run {
            letIfNotNull2(getString(KEY_DORSALIN_ATTRIBUTES).run {
                parseAttributes(this)
            }, getString(KEY_DORSALIN_URL)) { atts, url ->
                DorsalinPayload(atts, url)
            } ?: getParcelable(KEY_DORSALIN_PAYLOAD)
        }
    }

    fun payloadFromMessage(remoteMessage: RemoteMessage): DorsalinPayload? {
        return letIfNotNull2(parseAttributes(remoteMessage.data[KEY_DORSALIN_ATTRIBUTES]), remoteMessage.data[KEY_DORSALIN_URL]) { atts, url ->
            DorsalinPayload(
                atts,
                url
            )
        }
    }

    companion object {
        private const val KEY_DORSALIN_ATTRIBUTES = "attributes"
        private const val KEY_DORSALIN_MESSAGE = "message"
        private const val KEY_DORSALIN_TITLE = "title"
        private const val KEY_DORSALIN_URL = "url"
        private const val KEY_DORSALIN_PAYLOAD = "ARG_DORSALIN_PAYLOAD"
    }
}
