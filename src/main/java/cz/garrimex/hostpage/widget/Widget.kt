/*
 * Lists the widgets the host page can open, each with the string value used to request it.
 */
package cz.garrimex.hostpage.widget

/** List of widgets that can be requested using hostpage */
enum class Widget(val value: String) {
    DETAILS("Details"),
    CHANGE_PASSWORD("ChangePassword"),
    FORGOT_PASSWORD("forgotpassword"),
    DEPOSIT_LIMIT("RGLimits"),
    TRANSACTION_HISTORY("TransactionsHistory"),
    /**
     * DEPOSIT, DEPOSIT_CARD, DEPOSIT_TRANSFER and DEPOSIT_PAYPAL share the value Deposit, so the
     * value alone cannot tell these four apart when mapping back to a constant.
     */
    DEPOSIT("Deposit"),
    DEPOSIT_CARD("Deposit"),
    DEPOSIT_TRANSFER("Deposit"),
    DEPOSIT_PAYPAL("Deposit"),
    SELF_EXCLUSION("ElroRo"),
    REGISTRATION("Registration"),
    MY_BONUSES("MyBonuses"),
    OFFER_BONUSES("BonusOffers"),
    WITHDRAW("Withdraw"),
    DOCUMENT_UPLOAD("DocumentUpload"),
    MY_ACCOUNT("MyAccount"),
    IDENTITY_VERIFICATION("personalinfoverification"),
    ANTI_MONEY_LAUNDERING_LAW_IDENTITY_VERIFICATION("due-diligence-verification"),
    EXTERNAL_SUBSCRIPTION("externalsubscription"),
    SECURITY_SETTINGS("securitysettings"),
    NET_LOSS("netloss");
}
