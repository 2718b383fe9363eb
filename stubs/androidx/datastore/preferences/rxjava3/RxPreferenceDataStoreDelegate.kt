// Stand-in for androidx.datastore:datastore-preferences-rxjava3 (the rxPreferencesDataStore
// property delegate), which no registry serves. Builds one preferences DataStore per delegate.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun rxPreferencesDataStore(name: String): ReadOnlyProperty<Context, RxDataStore<Preferences>> =
    object : ReadOnlyProperty<Context, RxDataStore<Preferences>> {
        private var instance: RxDataStore<Preferences>? = null

        override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> = synchronized(this) {
            instance ?: RxPreferenceDataStoreBuilder(thisRef, name).build().also { instance = it }
        }
    }
