package core.extensions

import Bd.c_2
import Cd.b_2
import Cd.h_2
import Cd.l_2
import Cd.p_2
import Cd.w_2
import Zd.a_2
import android.annotation.SuppressLint
import timber.log.Timber

fun b_2.subscribeOnIoCompletable(): b_2 = E(c_2.e())
	.O(a_2.d())

fun <T : Any> h_2<T>.subscribeOnIoFlowable(): h_2<T> = H(c_2.e())
	.W(a_2.d())

fun <T : Any> l_2<T>.subscribeOnIoMaybe(): l_2<T> = o(c_2.e())
	.r(a_2.d())

fun <T : Any> p_2<T>.subscribeOnIoObservable(): p_2<T> = this.T(c_2.e())
	.c0(a_2.d())

fun <T : Any> w_2<T>.subscribeOnIoSingle(): w_2<T> = D(c_2.e())
	.J(a_2.d())


/**
 * The subscription result is discarded, so callers cannot cancel it.
 */
@SuppressLint("CheckResult")
fun <T : Any> w_2<T>.subscribeAndLog() {
	// Errors are logged as the stack trace array, not the message.
	J(a_2.d()).H(
		{ Timber.a("Fire and forget $this on success: $it") },
		{ Timber.a("Fire and forget $this on error: ${it.stackTrace.contentToString()}") }
	)
}
