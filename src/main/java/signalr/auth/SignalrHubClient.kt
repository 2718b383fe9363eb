/*
 * Keeps a SignalR hub connection open only while the user properties hold both a player id and a
 * session token, and republishes hub messages for one method name on a shared subject.
 * connectWhenAuthorized follows the user properties stream and picks connectHub or disconnectHub
 * for each emission. The connection is built lazily once and reused. Its access token comes from
 * the current user properties, which are exchanged for a JWT through the login API.
 */
package signalr.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import cz.garrimex.signalr.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.data.SignalrJwtTokenResponse
import signalr.config.LegalConfig
import kotlin.reflect.KClass

class SignalrHubClient<T : Any>(
    private val signalrJwtApiServices: SignalrJwtApi,
    private val configuration: LegalConfig,
    private val userPropertiesProvider: UserPropertiesProvider,
) {


    /**
     * Created on the first connectHub call and kept afterwards; disconnectHub only stops it, so
     * later connects reuse the same instance and token provider.
     */
    private var connection: HubConnection? = null
    val messageSubject: PublishSubject<T> = PublishSubject.create()

    /**
     * Uses only the first user properties emission, maps it to a login request and keeps just the
     * JWT string; the mapper fails if either field is null at that moment.
     */
    private fun fetchAccessToken(): Single<String> =
        userPropertiesProvider.userProperties()
            .firstOrError()
            .map(TokenRequestMapper::toTokenRequest)
            .flatMap(signalrJwtApiServices::login)
            .map(TokenResponseMapper::toToken)

    fun connectWhenAuthorized(methodName: String, clazz: KClass<T>): Completable {
        // switchMapCompletable disposes the previous emission's work, so a logout while the hub is
        // still starting switches straight to disconnecting.
        return userPropertiesProvider.userProperties()
            .switchMapCompletable { userProperties ->
                if (userProperties.playerId != null && userProperties.sessionToken != null) {
                    connectHub(methodName = methodName, clazz = clazz)
                } else {
                    disconnectHub()
                }
            }
    }

    fun connectHub(methodName: String, clazz: KClass<T>): Completable {
        if (connection == null) connection = HubConnectionBuilder
            .create(configuration.hubUrl)
            .withAccessTokenProvider(fetchAccessToken())
            .build()

        return connection?.let { connection ->
            when (connection.connectionState) {
                // An already connected hub is left as it is, including its registered handler.
                HubConnectionState.CONNECTED -> Completable.complete()
                else -> {
                    // Removing any earlier handler first stops repeated connects from delivering
                    // each message twice to messageSubject.
                    connection.remove(methodName)
                    connection.on(methodName, { message -> messageSubject.onNext(message) }, clazz.java)
                    connection.start()
                }
            }
        } ?: Completable.complete()
    }

    fun disconnectHub(): Completable {
        return connection?.let { connection ->
            when (connection.connectionState) {
                // Only a connected or connecting hub is stopped. A missing connection or any other
                // state completes immediately.
                HubConnectionState.CONNECTED, HubConnectionState.CONNECTING -> connection.stop()
                HubConnectionState.DISCONNECTED -> Completable.complete()
                else -> Completable.complete()
            }
        } ?: Completable.complete()
    }

    private object TokenRequestMapper {
        fun toTokenRequest(it: UserProperties): SignalrJwtTokenRequest {
            return SignalrJwtTokenRequest(
                playerId = it.playerId!!,
                sessionToken = it.sessionToken!!,
            )
        }
    }

    private object TokenResponseMapper {
        fun toToken(it: SignalrJwtTokenResponse): String {
            return it.jwtToken
        }
    }


}
