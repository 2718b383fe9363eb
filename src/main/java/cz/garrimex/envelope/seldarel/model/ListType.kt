/*
 * Two list kinds, each carrying its string value for OptionType.
 */
package cz.garrimex.envelope.seldarel.model

import common.OptionType

enum class ListType(override val value: String) : OptionType {
    TOP_WINS("top_wins"), BONUSES("bonuses")
}
