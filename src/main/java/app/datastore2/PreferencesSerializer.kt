/*
 * Parses a Preferences protobuf map from a stream, turning malformed bytes into the
 * CorruptionException that DataStore handles.
 */
package app.datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

class PreferencesSerializer {

    companion object {
        @Throws(IOException::class)
        fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
            return try {
                PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // Wrapping lets DataStore's corruption handling react; other IOExceptions from the
                // stream pass through unchanged.
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }

}
