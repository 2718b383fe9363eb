/*
 * Two point states, fulfilled or plain, each carrying an integer viewType.
 */
package app.games.list

enum class PointType(val viewType: Int) {
    FULFILLED(1), POINT(2)
}
