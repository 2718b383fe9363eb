/*
 * Parses a serialized preference map from a stream and turns a protobuf format error into a
 * CorruptionException, which DataStore's corruption handling recognises. Other I/O errors
 * propagate unchanged.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesProto {
    
    companion object {
        
        @Throws(IOException::class)
        fun parseFrom(input: InputStream): PreferenceMap {
            return try {
                PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }
    }
}
