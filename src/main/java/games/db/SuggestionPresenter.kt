package games.db

import Cd.b_2
import Cd.p_2
import app.games.SuggestionEntity

/**
 * Suggestions are loaded, cleared and added here. The two write operations return b_2.
 */
abstract class SuggestionPresenter {

    /**
     * load all suggestions
     */
    abstract fun loadSuggestions(): p_2<List<SuggestionEntity>>

    /**
     * clear all suggestions
     */
    abstract fun clearSuggestions(): b_2

    /**
     * add suggestion to database
     */
    abstract fun addSuggestion(suggestion: SuggestionEntity): b_2
}
