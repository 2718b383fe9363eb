package playerapi

import Cd.w_2
import Yg.f_2
import Yg.i_2
import Yg.t_2
import cz.garrimex.lansaro.playerdetails.PlayerDetailsResponse

interface PlayerDetailsApi {
    /**
     * Session token and player id go out as X-Session-Token and playerID.
     */
    @f_2("GetPlayerDetails")
    fun getPlayerDetails(
        @i_2("X-Session-Token") sessionToken: String,
        @t_2("playerID") playerId: String
    ): w_2<PlayerDetailsResponse>
}
