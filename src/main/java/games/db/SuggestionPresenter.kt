package games.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.games.SuggestionEntity

/**
 * Suggestions are loaded, cleared and added here. The two write operations return Completable.
 */
abstract class SuggestionPresenter {

    /**
     * load all suggestions
     */
    abstract fun loadSuggestions(): Observable<List<SuggestionEntity>>

    /**
     * clear all suggestions
     */
    abstract fun clearSuggestions(): Completable

    /**
     * add suggestion to database
     */
    abstract fun addSuggestion(suggestion: SuggestionEntity): Completable
}
