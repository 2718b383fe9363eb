/*
 * Three list kinds, each supplying the string value required by ContestType.
 */
package cz.garrimex.hry.seldarel.model

import androidx.annotation.Keep
import contests.ContestType

@Keep
enum class ListType(override val value: String) : ContestType {
    CONTESTS("contests"),
    TOP_WINS("top_wins"),
    BONUSES("bonuses")
}
