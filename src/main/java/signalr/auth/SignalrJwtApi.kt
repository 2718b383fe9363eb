/*
 * Declares the login endpoint that posts a player id and session token and returns the JWT
 * response as a Single.
 */
package signalr.auth

import io.reactivex.rxjava3.core.Single
import cz.garrimex.signalr.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.data.SignalrJwtTokenResponse
import retrofit2.http.POST
import retrofit2.http.Body

interface SignalrJwtApi {

    @POST("login")
    fun login(@Body body: SignalrJwtTokenRequest): Single<SignalrJwtTokenResponse>

}
