package games.db

/**
 * Handles game ids
 */
interface GameIdsHandler {

    /**
     * Handles ids of games
     * @param ids is list of games ids
     */
    fun onGameIds(ids: List<Int>)
}
