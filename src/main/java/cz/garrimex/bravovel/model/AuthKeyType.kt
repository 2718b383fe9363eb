package cz.garrimex.bravovel.model

/**
 * key is the outward identifier. Changing its string changes what is matched elsewhere.
 * divisionSystemCode goes in the Key header and starts each uid; fullSystemCode is hashed into it.
 */
enum class AuthKeyType(val key: String, val divisionSystemCode: String, val fullSystemCode: String) {
    GARRIMEX_BET("sbapp", "SB", "GARRIMEX_BET"),
    LOTERIE("dehapp", "DEH", "LOTERIE"),
    GARRIMEX_HRY("sgapp", "SG", "GARRIMEX_HRY"),
    GARRIMEX_KLUB("retailapp", "RETAIL", "GARRIMEX_KLUB"),
    WEBSITE("website", "WEB", "WEBSITE"),
}
