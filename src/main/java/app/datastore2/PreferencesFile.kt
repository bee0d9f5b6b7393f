/*
 * Maps a store name to "<name>.preferences_pb" in the DataStore files directory.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.dataStoreFile

public fun Context.preferencesFile(name: String) = this.dataStoreFile("$name.preferences_pb")
