/*
 * Default migrations producer: ignores the Context and supplies no migrations.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal val def = { _: Context -> emptyList<DataMigration<Preferences>>() }
