/*
 * Appends the first stored user's playerId as a query parameter to each outgoing request, and
 * sends the request unchanged when there is no user or id.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import app.user.UserRepository

class AuthInterceptor(private val userRepository: UserRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp thread until the user stream emits once; an empty user list gives a
        // null id.
        val playerId = userRepository.observeUsers()
                .firstOrError()
                .blockingGet()
                .firstOrNull()
                ?.playerId

        return if (playerId != null) {
            val originalRequest = chain.request()

            // Add the player ID as a query parameter
            val newUrl = originalRequest.url.newBuilder()
                    .addQueryParameter("playerId", playerId)
                    .build()
            val newRequest = originalRequest.newBuilder()
                    .url(newUrl)
                    .build()

            // Proceed with the new request
            chain.proceed(newRequest)
        } else {
            chain.proceed(chain.request())
        }
    }

}
