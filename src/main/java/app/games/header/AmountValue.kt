package app.games.header

/**
 * The section a games-list header names; TextViewBindings.setHeaderTypeText picks its text.
 */
enum class AmountValue {
    MOST_PLAYED, MY_MOST_PLAYED, NEW, ALL, FILTERED, RECOMMENDED
}
