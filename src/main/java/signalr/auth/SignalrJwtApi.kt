package signalr.auth

import Cd.w_2
import cz.garrimex.signalr.data.SignalrJwtTokenRequest
import cz.garrimex.signalr.data.SignalrJwtTokenResponse
import Yg.o_2
import Yg.a_2

/**
 * Exchanges a player's id and session token for the JWT used by the hub.
 */
interface SignalrJwtApi {

    @o_2("login")
    fun login(@a_2 body: SignalrJwtTokenRequest): w_2<SignalrJwtTokenResponse>

}
