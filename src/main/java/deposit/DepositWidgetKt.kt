/*
 * Maps each deposit Widget to its PaymentMethod value string; any other Widget yields null.
 */
package deposit

import app.hostpage.PaymentMethod
import cz.garrimex.hostpage.widget.Widget

fun Widget.depositValue(): String? = when (this) {
    Widget.DEPOSIT_PAYPAL -> PaymentMethod.PAYPAL.value
    Widget.DEPOSIT_TRANSFER -> PaymentMethod.TRANSFER.value
    Widget.DEPOSIT_CARD -> PaymentMethod.CARD.value
    else -> null
}
