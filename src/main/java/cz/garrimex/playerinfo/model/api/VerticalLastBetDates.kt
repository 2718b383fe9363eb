package cz.garrimex.playerinfo.model.api

import kotlinx.datetime.LocalDate as ic5

/**
 * Datumy posledních sázek ve verticálech
 */
data class VerticalLastBetDates(
    val sportsBetting: ic5? = null,
    val drawBased: ic5? = null,
    val casino: ic5? = null,
    val scratchcards: ic5? = null,
)
