package app.bonus.api

import Cd.w_2

import Yg.f_2
import Yg.t_2

import cz.garrimex.activebonus.api.VeldaViaResponse

interface VeldaViaApi {

    /**
     * Omitting partition uses "active_bonuses"; playerId has no default value.
     */
    @f_2("NGBonuses")
    fun getNGBonuses(
        @t_2("id") playerId: String,
        @t_2("r") partition: String = "active_bonuses"
    ): w_2<List<VeldaViaResponse>>
}
