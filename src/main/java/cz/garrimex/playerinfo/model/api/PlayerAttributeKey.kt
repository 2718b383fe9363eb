/*
 * Lists the attribute names the player API can send, each with its exact wire text, and groups the
 * names whose values the serializer parses as date-times.
 */
package cz.garrimex.playerinfo.model.api

enum class PlayerAttributeKey(val key: String) {
    REGISTRATION_DATE("REGISTRATION_DATE"),
    EMAIL_VERIFICATION_DATE("EMAIL_VERIFICATION_DATE"),
    PERSONAL_VERIFICATION_DATE("PERSONAL_VERIFICATION_DATE"),
    POS_VERIFICATION_DATE("POS_VERIFICATION_DATE"),
    BANK_VERIFICATION_DATE("BANK_VERIFICATION_DATE"),
    PAYMENT_VERIFICATION_DATE("PAYMENT_VERIFICATION_DATE"),
    RG_APPROVED_DATE("RG_APPROVED_DATE"),
    ID_VERIFICATION_DATE("ID_VERIFICATION_DATE"),
    DISABLE_DATE("DISABLE_DATE"),
    LAST_LOGIN_DATE("LAST_LOGIN_DATE"),
    CDD_VERIFIED_DATE("CDD_VERIFIED_DATE"),
    STATUS_VERIFICATION("STATUS_VERIFICATION"),
    VERTICAL_LAST_BET_DATE("VERTICAL_LAST_BET_DATE"),
    VERTICAL_TIER("VERTICAL_TIER");

    companion object {
        /**
         * Every key in this set goes to the date-time parse; STATUS_VERIFICATION and both VERTICAL
         * keys are left out because their values have other shapes.
         */
        val dateTimeKeys: Set<PlayerAttributeKey> = setOf(
            REGISTRATION_DATE,
            EMAIL_VERIFICATION_DATE,
            PERSONAL_VERIFICATION_DATE,
            POS_VERIFICATION_DATE,
            BANK_VERIFICATION_DATE,
            PAYMENT_VERIFICATION_DATE,
            RG_APPROVED_DATE,
            ID_VERIFICATION_DATE,
            DISABLE_DATE,
            LAST_LOGIN_DATE,
            CDD_VERIFIED_DATE,
        )

        /**
         * Matches the wire text exactly and case-sensitively and returns null when nothing
         * matches, so "registration_date" finds no key.
         */
        fun fromKey(key: String): PlayerAttributeKey? = entries.find { it.key == key }
    }
}
