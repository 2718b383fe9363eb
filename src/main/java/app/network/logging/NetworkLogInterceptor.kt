/*
 * OkHttp interceptor that stores a log entry for every call in a repository. It converts the
 * request and times the call. The log holds the converted response, or a null response when
 * proceeding or converting throws. In that case the error is rethrown after logging.
 */
package app.network.logging

import apilogs2.AsyncLogsRepository
import app.apilog.ApiLogMapper
import app.db.DbLog
import app.db.DbResponse
import java.util.Calendar
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class NetworkLogInterceptor(
    private val db: AsyncLogsRepository,
    private val logsConverter: ApiLogMapper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The wall-clock time marks when the call began, while nanoTime is used separately to
        // measure the duration.
        val time = Calendar.getInstance().time

        val apiRequest = logsConverter.toApiRequest(chain.request())
        val startNs = System.nanoTime()

        val response: Response
        val apiResponse: DbResponse
        try {
            response = chain.proceed(chain.request())
            // Response conversion sits inside the try, so a failure there is logged with a null
            // response like a network error.
            apiResponse = logsConverter.toApiResponse(response)
        } catch (e: Throwable) {
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

            db.insertLog(DbLog(timestamp = time, duration = tookMs, request = apiRequest, response = null))
            // Rethrowing after logging passes the original failure to the caller unchanged.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        db.insertLog(DbLog(timestamp = time, duration = tookMs, request = apiRequest, response = apiResponse))
        return response
    }

}
