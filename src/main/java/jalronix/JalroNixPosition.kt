/*
 * Where a row sits within its group: top, middle, bottom or standalone.
 */
package jalronix

enum class JalroNixPosition {

    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE,
}
