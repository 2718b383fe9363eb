/*
 * A single-method interface that supplies an RxJava Flowable of Boolean values.
 */
package app.flags

import io.reactivex.rxjava3.core.Flowable

fun interface BooleanFlowProvider {
    fun getEnabledFlowable() : Flowable<Boolean>
}
