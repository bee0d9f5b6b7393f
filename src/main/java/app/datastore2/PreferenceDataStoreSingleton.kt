/*
 * Caches one DataStore per delegate instance, creating it on first access with double-checked
 * locking and returning it for every later Context.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

// The corruption handler, if given, is passed to the store when it is created.
class PreferenceDataStoreSingleton(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile so that a store published inside the lock is seen by threads that read it outside
     * the lock.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The fast path reads the cache without locking; the second null check inside the lock
        // stops two racing first calls from both creating a store.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // Only the first caller's Context is used, and only its application context, so
                // the store never holds a short-lived Context.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler, produceMigrations(applicationContext), scope
                ) {
                    applicationContext.preferencesFile(name)
                }
            }
            cachedStore!!
        }
    }
}
