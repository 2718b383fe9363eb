/*
 * Enumerates the four section header kinds a bonus can display.
 */
package cz.garrimex.envelope.bonuses.model.enums

enum class BonusHeaderType {
    HOW_TO_GET_BONUS,
    CONDITIONS,
    VALID_FOR,
    RELATED_GAMES,
}
