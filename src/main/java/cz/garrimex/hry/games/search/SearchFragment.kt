/*
 * Runs the game search screen. Typed text is debounced into SearchViewModel, a two-column grid
 * shows the found games, and a flow list shows suggestion chips. Taps on favourites, results,
 * suggestions, the clear icon and the keyboard search key are passed to the view model. Its
 * one-shot events in turn drive navigation to a game, fill the input with a chosen suggestion and
 * send result summaries to the tracker. Lifecycle callbacks show and hide the keyboard and remove
 * the app bar shadow while the screen is visible.
 */
package cz.garrimex.hry.games.search

import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.hry.R
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import cz.garrimex.hry.games.adapter.GameImageLoader
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.ItemListAdapter
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.SearchBaseBinding
import decorations.GridSpacingDecoration
import decorations.HeaderSpacingDecoration
import decorations.MarginDecoration
import core.extensions.fromHtmlString
import core.extensions.observeEvent
import core.extensions.observeNonNull
import extensions.createScreenEvent
import extensions.hideFragmentKeyboard
import extensions.navigateToGame
import extensions.showKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.games.list.GameInfo
import app.games.list.ProductItem
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchFragment :
    SearchFragmentBase<SearchBaseBinding, SearchViewModel>(
        R.layout.fragment_search,
        SearchViewModel::class
    ),
    MiraZoListener {

    /**
     * Holds the text-change stream. setupSearchInput disposes the old one before it subscribes
     * again, so a recreated view never leaves two streams feeding the view model; onDestroy
     * disposes the last one.
     */
    private var searchDisposable: Disposable? = null
    @Inject
    override lateinit var tracker: Tracker
    /**
     * Set in onCreate; as a lateinit it throws if a tracking call reads it before then.
     */
    override lateinit var currentScreenData: MiraZoData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentScreenData = DefaultMiraZoData(
            createScreenEvent(
                "searchresults",
                VerticalCode.GAME
            ),
            ScreenType.SEARCH
        )

        // Called in onCreate, so suggestions load once per fragment instance and not again each
        // time the view is recreated.
        viewModel.loadInitialSuggestions()
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen loses the foreground, so it does not stay open
        // over the next screen.
        hideFragmentKeyboard()
    }

    override fun onResume() {
        super.onResume()
        with(binding.searchInput) {
            requestFocus()
            // The input takes focus at once, but the keyboard is shown from a post delayed by 100
            // ms on the input view rather than directly.
            postDelayed({ this@SearchFragment.showKeyboard(this) }, 100)
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting the outline provider to null removes the app bar's elevation shadow while this
        // screen is started, and onStop puts the BACKGROUND provider back. The safe calls skip
        // both steps when there is no activity or app bar.
        activity
            ?.findViewById<AppBarLayout>(R.id.appBarLayout)
            ?.outlineProvider = null
    }

    override fun onStop() {
        super.onStop()
        activity
            ?.findViewById<AppBarLayout>(R.id.appBarLayout)
            ?.outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchInput()
        setupGamesGrid()
        setupSuggestions()
        // Runs after the lists and the input are set up, because the event handlers write into
        // binding.searchInput and the adapters.
        observeViewModel()
    }

    private fun setupGamesGrid() =
        with(binding.resultsList) {
            // Every position takes one of the COLUMNS_COUNT = 2 spans, whatever its view type, so
            // all items share a two-column grid.
            layoutManager =
                GridLayoutManager(context, COLUMNS_COUNT).apply {
                    spanSizeLookup = SingleSpanLookup()
                }
            adapter = GamesAdapter(
                GameImageLoader(this@SearchFragment),
                object : GamesAdapter.GameClickListener {
                    override fun onGameToggled(item: GameInfo) {
                        // Tracks the selection first, then asks the view model to toggle the
                        // favourite through its repository.
                        trackItemSelection(item)
                        viewModel.onFavouriteToggled(item)
                    }

                    override fun onGameClicked(item: GameInfo) {
                        // The view model answers with an openedGameId event, which navigates to
                        // the game, and records the game's name as a suggestion.
                        viewModel.onSuggestionOpened(item)
                    }
                }
            )
            addItemDecoration(HeaderSpacingDecoration(resources.getDimension(R.dimen.headerSpacing).toInt()))
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimension(R.dimen.itemSpacing).toInt(),
                    resources.getDimension(R.dimen.firstRowSpacing).toInt()
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The adapter gets the whole new list on each emission; the view model posts an empty
            // list when a new search starts.
            this@SearchFragment.observeNonNull(viewModel.gamesList) {
                (adapter as GamesAdapter).setItems(it)
            }
        }

    private fun observeViewModel() =
        with(viewModel) {
            this@SearchFragment.observeEvent(openedGameId) {
                // The keyboard is hidden before navigating so it does not stay open over the game
                // screen.
                hideFragmentKeyboard()
                findNavController().navigateToGame(it)
            }

            this@SearchFragment.observeEvent(searchedSuggestion) {
                hideFragmentKeyboard()

                binding.searchInput.run {
                    // Clearing first, then appending the HTML-decoded name, replaces the text
                    // completely. The change passes through textChanges like typing, so the
                    // suggestion is searched after the debounce.
                    setText("")
                    append(it.fromHtmlString())
                }
            }

            this@SearchFragment.observeEvent(searchResultSummary) {
                // One summary arrives per result emission, including empty results.
                tracker.trackSearchResult(currentScreenData, it)
            }
        }

    private fun setupSuggestions() =
        with(binding.suggestionsList) {
            adapter = ItemListAdapter(
                object : ItemListAdapter.ItemClickListener {
                    override fun onItemClick(item: ProductItem) {
                        viewModel.onSuggestionSelected(item)
                    }
                }
            )
            addItemDecoration(MarginDecoration(resources.getDimension(R.dimen.itemSpacing).toInt()))

            // The chips are laid out left-aligned and wrap onto new lines. Auto-measure is enabled
            // on the flow layout manager.
            layoutManager = FlowLayoutManager().setAlignment(Alignment.LEFT)
                .apply {
                    setAutoMeasureEnabled(true)
                }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            this@SearchFragment.observeNonNull(
                viewModel.suggestionsList
            ) { (adapter as ItemListAdapter).setItems(it) }
        }

    private fun setupSearchInput() {
        searchDisposable?.dispose()
        searchDisposable = with(binding.searchInput) {
            // The stream is given a 500 ms window, and the phrase reaches the view model on the main
            // thread (debounce emits on the computation scheduler). onTextChanged receives the whole current text,
            // and the view model trims it and skips phrases shorter than three characters.
            textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.onTextChanged(it.toString())
                }
        }

        with(binding.searchInputLayout) {
            // The end icon clears through the view model, which cancels a running search and
            // returns to the idle state.
            setEndIconOnClickListener { viewModel.clearSearch() }
        }

        with(binding.searchInput) {
            // Only the keyboard search action is handled and consumed. Any other action returns
            // false, so the platform's default handling still applies.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        viewModel.submitSearch()
                        hideFragmentKeyboard()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Fixes every item's span size at 1, so no item spans both columns.
     */
    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }

    companion object {
        /**
         * Column count of the results grid.
         */
        private const val COLUMNS_COUNT = 2
    }
}
