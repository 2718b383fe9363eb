package cz.garrimex.apilogs.api

import cz.garrimex.apilogs.api.request.LoginRequest
import cz.garrimex.apilogs.api.request.LogsRequest
import cz.garrimex.apilogs.api.response.LoginResponse
import cz.garrimex.apilogs.api.response.LogsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiLogsService {

    /**
     * Logs in with the configured credentials; the token it returns authorizes the upload.
     */
    @POST("login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /**
     * Uploads the logs to the configured app path, relative to the base URL.
     */
    @POST
    fun postLogs(
        @Header("Authorization") authorization: String,
        @Url appPath: String,
        @Body request: LogsRequest
    ): Single<LogsResponse>
}
