/*
 * An observable base class that sends each new subscriber the current value right away, after
 * subclass-specific setup of that observer.
 */
package app.observable

import reactivex.RxObservable
import reactivex.RxObserver

abstract class ValueObservable<T> : RxObservable<T>() {
    /**
     * prepareObserver runs before onNext, so any setup a subclass does there is in place before
     * the observer sees its first value. No onComplete is sent from here.
     */
    override fun subscribeActual(observer: RxObserver<in T>) {
        prepareObserver(observer)
        observer.onNext(getValue())
    }

    protected abstract fun getValue() : T

    protected abstract fun prepareObserver(observer: RxObserver<in T>)
}
