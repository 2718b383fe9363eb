/*
 * A single-method interface that supplies an RxJava Single holding one Boolean.
 */
package app.flags

import io.reactivex.rxjava3.core.Single

fun interface SingleBooleanProvider {
    fun getEnabledSingle(): Single<Boolean>
}
