package signalr.auth

import Cd.b_2
import Cd.w_2
import ae.c_2
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import cz.garrimex.signalr.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.data.SignalrJwtTokenResponse
import pe.a_2
import signalr.config.LegalConfig
import xe.d_2

class SignalrHubClient<T : Any>(
    private val signalrJwtApiServices: SignalrJwtApi,
    private val configuration: LegalConfig,
    private val userPropertiesProvider: UserPropertiesProvider,
) {


    private var connection: HubConnection? = null
    val messageSubject: c_2<T> = c_2.n0()

    /**
     * Trades the current player id and session token for a JWT. Both must be non-null, or the `!!`
     * in the mapper throws.
     */
    private fun fetchAccessToken(): w_2<String> =
        userPropertiesProvider.userProperties()
            .F()
            .C(TokenRequestMapper::toTokenRequest)
            .t(signalrJwtApiServices::login)
            .C(TokenResponseMapper::toToken)

    /**
     * Connects while both the player id and session token are present, and disconnects as soon as
     * either is null.
     */
    fun connectWhenAuthorized(methodName: String, clazz: d_2<T>): b_2 {
        return userPropertiesProvider.userProperties()
            .f0 { userProperties ->
                if (userProperties.playerId != null && userProperties.sessionToken != null) {
                    connectHub(methodName = methodName, clazz = clazz)
                } else {
                    disconnectHub()
                }
            }
    }

    fun connectHub(methodName: String, clazz: d_2<T>): b_2 {
        // Built once and then reused, so the hub URL and token source stay fixed after the first
        // call.
        if (connection == null) connection = HubConnectionBuilder
            .create(configuration.hubUrl)
            .withAccessTokenProvider(fetchAccessToken())
            .build()

        return connection?.let { connection ->
            when (connection.connectionState) {
                // An already connected hub completes at once, without registering the handler
                // again.
                HubConnectionState.CONNECTED -> b_2.l()
                else -> {
                    // The handler is registered before start, so messages for methodName are not
                    // missed.
                    connection.on(methodName, { message -> messageSubject.d(message) }, a_2.b(clazz))
                    connection.start()
                }
            }
        } ?: b_2.l()
    }

    fun disconnectHub(): b_2 {
        return connection?.let { connection ->
            when (connection.connectionState) {
                // Only a connected hub is stopped. A missing connection or any other state
                // completes immediately.
                HubConnectionState.CONNECTED -> connection.stop()
                HubConnectionState.DISCONNECTED -> b_2.l()
                else -> b_2.l()
            }
        } ?: b_2.l()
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
