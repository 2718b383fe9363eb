/*
 * Payment options, each paired with a fixed string value.
 */
package app.hostpage

enum class PaymentMethod(val value: String) {
    CARD("bycreditpyu"),
    TRANSFER("payu"),
    PAYPAL("paypal"),
    NONE("none")
}
