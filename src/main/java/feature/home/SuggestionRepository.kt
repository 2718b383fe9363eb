package feature.home

import app.games.SuggestionEntity
import app.games.list.ProductItem
import games.db.SuggestionPresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function

/**
 * Repository that provides search suggestions.
 */
class SuggestionRepository(private val suggestionDao: SuggestionPresenter) {

    /**
     * Maps stored suggestion entities to list items.
     */
    private fun rxSearchSuggestion(): ObservableTransformer<List<SuggestionEntity>, List<ProductItem>> =
        ObservableTransformer { upstream -> upstream.map(SuggestionMapper) }

    /**
     * Delegates to the DAO, and the returned Completable does nothing until subscribed.
     */
    fun clearHistory(): Completable = suggestionDao.clearSuggestions()

    /**
     * Retrieves current list of suggestions (see [rxSearchSuggestion]).
     */
    fun getSuggestions(): Observable<List<ProductItem>> =
        suggestionDao.loadSuggestions().compose(rxSearchSuggestion())

    /**
     * Create new available suggestion item.
     *
     * @param text Text that will be identified as searched string.
     */
    fun addSuggestion(text: String): Completable =
        suggestionDao.addSuggestion(SuggestionEntity(text, System.currentTimeMillis()))


    /**
     * Stateless, so one shared object serves every call. It keeps only each entity's name and
     * drops the stored timestamp.
     */
    private object SuggestionMapper : Function<List<SuggestionEntity>, List<ProductItem>> {
        override fun apply(entities: List<SuggestionEntity>): List<ProductItem> {
            // Order is preserved, and an empty entity list maps to an empty item list.
            return entities.map { ProductItem(it.name) }
        }
    }
}
