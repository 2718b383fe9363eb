package cz.garrimex.bravovel.model

/**
 * key is the outward identifier. Changing its string changes what is matched elsewhere.
 */
enum class AuthKeyType(val key: String) {
    GARRIMEX_BET("sbapp"),
    LOTERIE("dehapp"),
    GARRIMEX_HRY("sgapp"),
    GARRIMEX_KLUB("retailapp"),
    WEBSITE("website"),
}
