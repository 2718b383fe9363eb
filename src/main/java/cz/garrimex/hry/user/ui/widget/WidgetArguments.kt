/*
 * Maps the lowercase widget argument strings used in navigation to Widget constants and lists
 * which strings are accepted. The annotation only serves as a holder for its companion parser.
 * parse and getValidArguments name the same 18 strings, so anything added to one must be added to
 * the other.
 */
package cz.garrimex.hry.user.ui.widget

import cz.garrimex.hostpage.widget.Widget

@Retention(AnnotationRetention.SOURCE)
internal annotation class WidgetArguments {

    companion object WidgetArgumentParser {

        /**
         * Matches exactly and is case-sensitive. For example, "Deposit" or "deposit " throws
         * IllegalStateException, while "deposit" returns Widget.DEPOSIT.
         */
        fun parse(argument: String) = when (argument) {
            "details" -> Widget.DETAILS
            "securitysettings" -> Widget.SECURITY_SETTINGS
            "changepassword" -> Widget.CHANGE_PASSWORD
            "forgotpassword" -> Widget.FORGOT_PASSWORD
            "rglimits" -> Widget.DEPOSIT_LIMIT
            "transactionshistory" -> Widget.TRANSACTION_HISTORY
            "deposit" -> Widget.DEPOSIT
            "deposit_card" -> Widget.DEPOSIT_CARD
            "deposit_transfer" -> Widget.DEPOSIT_TRANSFER
            "deposit_paypal" -> Widget.DEPOSIT_PAYPAL
            "elroro" -> Widget.SELF_EXCLUSION
            "registration" -> Widget.REGISTRATION
            "mybonuses" -> Widget.MY_BONUSES
            "bonusoffers" -> Widget.OFFER_BONUSES
            "withdraw" -> Widget.WITHDRAW
            "documentupload" -> Widget.DOCUMENT_UPLOAD
            "myaccount" -> Widget.MY_ACCOUNT
            "netloss" -> Widget.NET_LOSS
            else -> throw IllegalStateException("Not valid widget argument: $argument")
        }

        /**
         * Every entry here parses without throwing, so callers can check an argument against this
         * list before calling parse.
         */
        fun getValidArguments() = listOf(
            "details",
            "securitysettings",
            "changepassword",
            "forgotpassword",
            "rglimits",
            "transactionshistory",
            "deposit",
            "deposit_card",
            "deposit_transfer",
            "deposit_paypal",
            "elroro",
            "registration",
            "mybonuses",
            "bonusoffers",
            "withdraw",
            "documentupload",
            "myaccount",
            "netloss"
        )
    }
}
