/*
 * Backs the search screen. It takes phrases, runs one game search at a time and moves the screen
 * state between idle, ready, results, no results and error states. It also exposes result lists,
 * suggestions and one-shot events. Each new search disposes the one before it, so results for an
 * old phrase cannot arrive after a newer request. Phrases are added to the suggestion history when
 * a search is submitted or a found game is opened.
 */
package cz.garrimex.hry.games.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import events.Event
import core.extensions.subscribeOnIoObservable
import io.reactivex.rxjava3.disposables.Disposable
import app.games.list.Game
import app.games.list.GameInfo
import app.games.list.ProductItem
import feature.home.FavouriteToggleRepository
import feature.home.SuggestionRepository
import app.rx.RxViewModel
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState
import app.search.SearchResult
import searchstate.IdleState
import searchstate.NoResultsState
import searchstate.ResultsState

class SearchViewModel(
    private val searchRepository: GameSearchRepository,
    private val toggleFavouriteRepository: FavouriteToggleRepository,
    private val suggestionsRepository: SuggestionRepository
) : RxViewModel(), ScreenHost {
    /**
     * The screen starts idle, and the two Boolean flows below are derived from the type of the
     * current state.
     */
    private val screenState = ScreenStateHolder(IdleState)
    override val stateHolder: ScreenStateHolder get() = screenState

    val idleStateFlow: LiveData<Boolean> =
        screenState.state.map { it is IdleState }

    val noResultsStateFlow: LiveData<Boolean> =
        screenState.state.map { it is NoResultsState }

    val gamesList = MutableLiveData<List<Game>>()
    val suggestionsList = MutableLiveData<List<ProductItem>>()
    val searchPhrase = MutableLiveData<String>()
    val openedGameId = MutableLiveData<Event<Int>>()
    val searchedSuggestion = MutableLiveData<Event<String>>()
    val searchResultSummary = MutableLiveData<Event<SearchResult>>()

    /**
     * Kept apart from the subscriptions made through subscribe() so that a new search,
     * clearSearch, a short phrase or onCleared can cancel just this one.
     */
    private var searchDisposable: Disposable? = null

    fun loadInitialSuggestions() {
        subscribe(suggestionsRepository.getSuggestions(), { suggestionsList.value = it })
    }

    override fun retry() {
        // Re-runs the last phrase held in searchPhrase; with no phrase it does nothing.
        val query = searchPhrase.value?.trim()?.toString() ?: return

        searchGames(query)
    }

    fun clearSuggestions() {
        subscribe(suggestionsRepository.clearHistory())
    }

    fun clearSearch() {
        searchDisposable?.dispose()
        // The pending search is disposed first so late results cannot override the idle state
        // posted here.
        searchPhrase.value = ""
        screenState.postState(IdleState)
    }

    fun submitSearch() {
        val phrase = searchPhrase.value?.trim()?.toString() ?: return

        // The phrase is saved as a suggestion and then searched; the two run as independent
        // subscriptions.
        subscribe(suggestionsRepository.addSuggestion(phrase))

        searchGames(phrase)
    }

    fun onSuggestionSelected(suggestion: ProductItem) {
        searchedSuggestion.value = Event(suggestion.name)
    }

    fun onFavouriteToggled(game: GameInfo) {
        subscribe(toggleFavouriteRepository.toggleFavourite(game))
    }

    fun onSuggestionOpened(item: GameInfo) {
        openedGameId.value = Event(item.id)

        subscribe(suggestionsRepository.addSuggestion(item.name))
    }

    fun onTextChanged(text: String) {
        val phrase = text.trim()

        // For example, " ab " trims to "ab", whose length 2 is below 3, so any running search is
        // cancelled and the screen goes idle. "abc" is long enough and starts a search.
        if (phrase.length < MIN_PHRASE_LENGTH) {
            searchDisposable?.dispose()
            screenState.setState(IdleState)
            return
        }

        searchGames(phrase)
    }

    override fun onCleared() {
        searchDisposable?.dispose()
        super.onCleared()
    }

    private fun applyResults(games: List<Game>, searchedPhrase: String) {
        // Posted for every emission, including an empty list, so zero-result searches are tracked
        // as well.
        searchResultSummary.postValue(
            Event(
                SearchResult(
                    searchedPhrase = searchedPhrase,
                    resultsCount = games.size
                )
            )
        )

        // An empty list selects NoResultsState; any other list selects ResultsState.
        if (games.isEmpty()) {
            screenState.setState(NoResultsState)
            return
        }

        screenState.setState(ResultsState)
    }

    private fun searchGames(phrase: String) {
        // Only one search runs at a time: the previous stream is cancelled before the new one is
        // built.
        searchDisposable?.dispose()

        searchDisposable = searchRepository.search(phrase)
            .subscribeOnIoObservable()
            .doOnSubscribe {
                // Clears the old results as soon as a new search is subscribed. postValue is used
                // because this runs on the io thread.
                screenState.postState(Ready)
                gamesList.postValue(emptyList())
            }
            .doOnNext { applyResults(it, phrase) }
            .subscribe(
                { gamesList.value = it }
            ) {
                // An error is turned into a screen state by toScreenState instead of changing the
                // result list.
                screenState.postState(it.toScreenState())
            }
    }

    companion object {
        /**
         * Trimmed phrases shorter than this never start a search.
         */
        private const val MIN_PHRASE_LENGTH = 3
    }
}
