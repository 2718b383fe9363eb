// Stand-in for androidx.datastore:datastore-rxjava3 (RxDataStore), which no registry serves.
// Wraps a coroutine DataStore and exposes the two calls the app makes through RxJava 3.
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> internal constructor(private val delegate: DataStore<T>) {

    fun data(): Flowable<T> = delegate.data.asFlowable()

    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle { delegate.updateData { transform.apply(it).await() } }
}
