package api

import cz.garrimex.chatapi.model.request.WrappedActivityRequest
import cz.garrimex.chatapi.model.request.WrappedSessionRequest
import cz.garrimex.chatapi.model.response.SessionDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat backend. A session is addressed by its id and proven by its chat hash; activities are
 * the messages in it.
 */
interface ChatService {

    @POST("sessions")
    fun createSession(@Body request: WrappedSessionRequest): Single<SessionDetailsResponse>

    @GET("sessions/{sessionId}")
    fun getSessionDetails(
        @Path("sessionId") sessionId: Int,
        @Query("chatHash") hash: String
    ): Observable<SessionDetailsResponse>

    /**
     * Activities newer than [from], their timestamps in [timestampFormat] ("ms" for milliseconds).
     */
    @GET("sessions/{sessionId}/activities")
    fun getActivities(
        @Path("sessionId") sessionId: Int,
        @Query("chatHash") hash: String,
        @Query("from") from: Long,
        @Query("timestampFormat") timestampFormat: String
    ): Single<SessionDetailsResponse>

    @POST("sessions/{sessionId}/activities")
    fun sendActivity(
        @Path("sessionId") sessionId: Int,
        @Query("chatHash") hash: String,
        @Body request: WrappedActivityRequest
    ): Completable
}
