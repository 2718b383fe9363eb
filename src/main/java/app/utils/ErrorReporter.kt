/*
 * Acts as an RxJava Consumer of throwables. It logs every throwable through Timber and, when debug
 * is false, also records it in Crashlytics unless its class is in the ignored set.
 */
package app.utils

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException
import app.errors.ConnectionException
import app.errors.InvalidResponseException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import timber.log.Timber

class ErrorReporter(private val debug: Boolean) : Consumer<Throwable> {

    private val ignoredExceptions = setOf(
        ConnectionException::class.java,
        UnknownHostException::class.java,
        IOException::class.java,
        TimeoutException::class.java,
        HttpException::class.java,
        InvalidResponseException::class.java
    )

    /**
     * Matching uses exact classes only, so a subclass of IOException such as
     * SocketTimeoutException is not in the set and is still reported.
     */
    private fun isReportable(t: Throwable) =
        !debug && ignoredExceptions.all { it != t.javaClass }

    override fun accept(t: Throwable) {
        Timber.e(t)

        if (isReportable(t)) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
