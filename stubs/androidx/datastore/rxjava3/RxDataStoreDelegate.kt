// Stand-in for androidx.datastore:datastore-rxjava3 (the rxDataStore property delegate), which no
// registry serves. Builds one typed DataStore per delegate in the app's datastore folder.
package androidx.datastore.rxjava3

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : Any> rxDataStore(fileName: String, serializer: Serializer<T>): ReadOnlyProperty<Context, RxDataStore<T>> =
    object : ReadOnlyProperty<Context, RxDataStore<T>> {
        private var instance: RxDataStore<T>? = null

        override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<T> = synchronized(this) {
            instance ?: RxDataStore(
                DataStoreFactory.create(serializer) { thisRef.applicationContext.dataStoreFile(fileName) }
            ).also { instance = it }
        }
    }
