/*
 * The two viewing states, each with the string value that SeldaRelMapper matches against.
 */
package app.seldarel

enum class ViewedState(
    val value: String
) {
    SEEN("seen"),
    UNSEEN("unseen");
}
