// Stand-in for the rxPreferencesDataStore property delegate of
// androidx.datastore:datastore-preferences-rxjava3, which no registry serves. It builds one
// RxDataStore per delegate on first use and hands the same instance out afterwards.
package androidx.datastore.preferences.rxjava3

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun rxPreferencesDataStore(name: String): ReadOnlyProperty<Context, RxDataStore<Preferences>> =
    RxPreferenceDataStoreDelegate(name)

private class RxPreferenceDataStoreDelegate(private val name: String) :
    ReadOnlyProperty<Context, RxDataStore<Preferences>> {

    @Volatile
    private var store: RxDataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<Preferences> =
        store ?: synchronized(this) {
            store ?: RxPreferenceDataStoreBuilder(thisRef.applicationContext, name).build().also { store = it }
        }
}
