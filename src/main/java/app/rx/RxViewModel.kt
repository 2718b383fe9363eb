/*
 * Gives view models one place to subscribe RxJava sources and tie every subscription to the view
 * model's lifetime. Each subscribe overload applies the subscribeOnIo extension matching its
 * source type, subscribes with the given callbacks, adds the Disposable to a shared
 * CompositeDisposable and returns it so callers can cancel early. Callbacks left out fall back to
 * Timber debug logs naming the source. When the view model is cleared, the composite is disposed,
 * ending all subscriptions still running.
 */
package app.rx

import androidx.lifecycle.ViewModel
import core.extensions.subscribeOnIoCompletable
import core.extensions.subscribeOnIoFlowable
import core.extensions.subscribeOnIoMaybe
import core.extensions.subscribeOnIoObservable
import core.extensions.subscribeOnIoSingle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

abstract class RxViewModel : ViewModel() {

    /**
     * Once this is disposed, RxJava disposes any Disposable added later straight away, so a
     * subscribe call made after onCleared is cancelled at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun disposeAll() {
        disposables.dispose()
    }

    protected fun subscribe(completable: Completable, complete: () -> Unit = { logMessage("OnComplete in $completable") },
                                error: (Throwable) -> Unit = { logMessage("Error in $completable: ${it.message}") }): Disposable {
        // Passing an error handler keeps failures out of RxJava's global error handler; the
        // default handler only logs them.
        val d = completable.subscribeOnIoCompletable().subscribe ({ complete() }, { error(it) })
        disposables.add(d)
        return d
    }

    protected fun <T : Any> subscribe(flowable: Flowable<T>, next: (T) -> Unit =
            { logMessage("Next item in $flowable: $it") }, error: (Throwable) -> Unit = { logMessage("Error in $flowable: ${it.message}") }): Disposable {
        val d = flowable.subscribeOnIoFlowable().subscribe({ next(it) }, { error (it) })
        disposables.add(d)
        return d
    }

    protected fun <T : Any> subscribe(maybe: Maybe<T>, success: (T) -> Unit = { logMessage("Success item in $maybe: $it") },
                                    complete: () -> Unit = { logMessage("OnComplete item in $maybe") },
                                    error: (Throwable) -> Unit = { logMessage("Error in $maybe: ${it.message}") }): Disposable {
        // A Maybe ends with exactly one of success, error or complete, so at most one of these
        // three callbacks runs.
        val d = maybe.subscribeOnIoMaybe().subscribe(FunctionConsumer(success), FunctionConsumer(error), { complete() })
        disposables.add(d)
        return d
    }

    protected fun <T : Any> subscribe(observable: Observable<T>, next: (T) -> Unit =
            { logMessage("Next item in $observable: $it") }, error: (Throwable) -> Unit = { logMessage("Error in $observable: ${it.message}") }): Disposable {
        val d = observable.subscribeOnIoObservable().subscribe ({ next(it) }, { error (it) })
        disposables.add(d)
        return d
    }

    protected fun <T : Any> subscribe(single: Single<T>, success: (T) -> Unit = { logMessage("Success item in $single: $it") },
                                    error: (Throwable) -> Unit = { logMessage("Error in $single: ${it.message}") }): Disposable {
        val d = single.subscribeOnIoSingle().subscribe(FunctionConsumer(success), FunctionConsumer(error))
        disposables.add(d)
        return d
    }

    /**
     * Logs at debug level only, so whether anything appears depends on which Timber trees are
     * planted.
     */
    private fun logMessage(logMsg: String) {
        Timber.d(logMsg)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here cancels any sources still emitting into this view model's callbacks.
        disposeAll()
    }

    // Adapts a Kotlin function to an Rx Consumer
    private class FunctionConsumer<T : Any>(private val function: (t: T) -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            function(t)
        }

    }

}
