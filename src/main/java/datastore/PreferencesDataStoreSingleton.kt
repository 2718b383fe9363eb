/*
 * Lazily builds one preferences DataStore per delegate instance and hands that same instance back
 * on every later read. The first getValue call takes the owning context's application context,
 * uses it to produce the migrations and to locate the store's file, and then caches the result.
 * Double-checked locking on a private lock object ensures that concurrent first reads create only
 * one store.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Delegate implementation which creates a single DataStore on first access and reuses it.
 */
@Suppress("MemberVisibilityCanBePrivate")
class PreferencesDataStoreSingleton(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    
    /**
     * Volatile so that a store published inside the lock is visible to threads taking the unlocked
     * fast path.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    
    private val lock = Any()
    
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store while
            // this one was waiting.
            cachedStore ?: thisRef.applicationContext.let {
                PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(it),
                    scope = scope,
                ) {
                    // Resolved against the application context, so every owning context maps the
                    // store to the same file.
                    it.preferencesDataStoreFile(name)
                }.also { cachedStore = it }
            }
        }
    }
}
