/*
 * Thread-placement helpers for RxJava streams: each subscribeOnIo variant runs upstream work on
 * the io scheduler and delivers results on the Android main thread, whatever the operator order.
 */
package core.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import android.annotation.SuppressLint
import timber.log.Timber

fun Completable.subscribeOnIoCompletable(): Completable = observeOn(AndroidSchedulers.mainThread())
	.subscribeOn(Schedulers.io())

fun <T : Any> Flowable<T>.subscribeOnIoFlowable(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
	.subscribeOn(Schedulers.io())

fun <T : Any> Maybe<T>.subscribeOnIoMaybe(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
	.subscribeOn(Schedulers.io())

fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> = this.observeOn(AndroidSchedulers.mainThread())
	.subscribeOn(Schedulers.io())

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> = observeOn(AndroidSchedulers.mainThread())
	.subscribeOn(Schedulers.io())


/**
 * Subscribes on io and drops the returned Disposable, so the work cannot be cancelled; success and
 * error are only logged, with $this giving the Single's string form.
 */
@SuppressLint("CheckResult")
fun <T : Any> Single<T>.subscribeAndLog() {
	subscribeOn(Schedulers.io()).subscribe(
		{ Timber.d("Fire and forget $this on success: $it") },
		{ Timber.d("Fire and forget $this on error: ${it.stackTrace.contentToString()}") }
	)
}
