/*
 * Sends recent stored logs to the remote API as an RxJava chain and keeps a local record of each
 * report sent. sendReport reads logs since a cutoff, maps them to API form, logs in for a token,
 * posts them, stores the returned id with the current time, and only then clears the logs.
 * getReports and hasLogsSince expose the report store as streams.
 */
package apilogs

import app.apilog.ApiLogMapper
import app.db.DbReport
import app.storage.FlagPreferences
import app.storage.LogCleaner
import apilogs.database.ReportRepository
import apilogs2.AsyncLogsRepository
import cz.garrimex.apilogs.api.ApiClient
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.apilogs.api.request.LoginRequest
import cz.garrimex.apilogs.api.request.LogsRequest
import cz.garrimex.apilogs.api.response.LoginResponse
import cz.garrimex.apilogs.api.response.LogsResponse
import datetime.yesterday
import io.reactivex.rxjava3.core.Completable as RxCompletable
import io.reactivex.rxjava3.core.Single as RxSingle
import io.reactivex.rxjava3.core.Flowable as RxStream
import java.util.Date

class RxLogRepository(
    private val apiClient: ApiClient,
    private val dbManagerRx: ReportRepository,
    private val dbCommon: AsyncLogsRepository,
    private val logDialogPreferencesDelegate: FlagPreferences,
    private val logsConverter: ApiLogMapper,
    private val configuration: ApiLogsConfiguration,
) : LogCleaner {

    override fun deleteOlderLogsThan(timestamp: Date) {
        dbCommon.deleteOlderLogsThan(timestamp)
    }

    /**
     * Clears through the report repository rather than the async one used by deleteOlderLogsThan.
     */
    fun deleteAllLogs(): RxCompletable =
            dbManagerRx.clear()

    fun getReports(): RxStream<List<Report>> = dbManagerRx
            .loadReports()
            .map { reports -> reports.map { Report(it.id, it.timestamp) } }

    /**
     * Emits again whenever countSince emits. A count of 0 gives false, and a count of 3 gives
     * true.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun hasLogsSince(
        timestamp: Date = yesterday()
    ): RxStream<Boolean> = dbManagerRx
            .countSince(timestamp)
            .map { it > 0 }

    /**
     * An empty fetch still sends a request, because toList emits an empty list. The returned Long
     * is the server's crashLogId. If login or posting fails, no report is stored and clearLogs
     * never runs, so the logs stay for a retry.
     */
    fun sendReport(
        osVersion: String,
        appVersion: String,
        playerId: String?,
        reason: Reason,
        timestamp: Date = yesterday()
    ): RxSingle<Long> =
        dbManagerRx
            .fetchSince(timestamp)
            .flattenAsFlowable { it }
            .map { logsConverter.toApiLog(it) }
            .toList()
            .map {
                // The platform string is built as "Android " plus osVersion, so "13" becomes
                // "Android 13". playerId may be null.
                LogsRequest(
                    "Android $osVersion",
                    appVersion,
                    playerId,
                    reason,
                    it
                )
            }
            .flatMap { sendLogs(it) }
            .map { report -> DbReport(report.crashLogId, Date()) }
            .flatMap { dbManagerRx.addReport(it).andThen(RxSingle.just(it.id)) }
            .doAfterSuccess { dbCommon.clearLogs() }

    /**
     * Logs in with the configured credentials on every call, so no token is cached.
     */
    private fun login(): RxSingle<LoginResponse> = apiClient
            .service
            .login(LoginRequest(configuration.userName, configuration.password))

    /**
     * defer postpones login until subscription, so each subscriber gets its own fresh login. The
     * token is sent as "Bearer <token>" to the configured app path.
     */
    private fun sendLogs(logsRequest: LogsRequest): RxSingle<LogsResponse> = RxSingle
            .defer { login() }
            .map { it.token }
            .flatMap {
                apiClient
                    .service
                    .postLogs(
                        "Bearer $it",
                        configuration.logsAppPath,
                        logsRequest
                    )
            }

    fun setLogDialogSuppressed(notShowAgain: Boolean) =
            logDialogPreferencesDelegate.setNotShowAgain(notShowAgain)
}
