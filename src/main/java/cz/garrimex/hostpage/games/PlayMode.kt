package cz.garrimex.hostpage.games

/**
 * Game play mode
 */
enum class PlayMode(val queryValue: String) {
    /**
     * queryValue, not the enum name, is the one-letter code that identifies the mode in a query.
     */
    DEMO("D"),
    MONEY("M");
}
