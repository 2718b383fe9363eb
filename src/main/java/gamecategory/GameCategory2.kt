/*
 * Game categories, each tied to a fixed numeric id.
 */
package gamecategory

enum class GameCategory2(val id: Int) {
    BINGO(244),
    E_SCRATCH(245),
    INSTANT(246),
    DRAW_BASED(247),
    SPORTS_BETTING(248);
}
