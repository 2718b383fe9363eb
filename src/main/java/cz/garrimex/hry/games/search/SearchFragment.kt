package cz.garrimex.hry.games.search

import Dd.d_2
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import com.google.android.material.appbar.AppBarLayout
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import cz.garrimex.hry.games.adapter.GameImageLoader
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.adapter.SuggestionsAdapter
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import app.databinding.SearchBaseBinding
import decorations.GridSpacingDecoration
import decorations.HeaderSpacingDecoration
import decorations.MarginDecoration
import extensions.fromHtmlString
import extensions.observeEvent
import extensions.observeNonNull
import app.games.list.GameInfo
import app.games.list.ProductItem
import resources.DimenRes
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.FragmentUtils
import utils.NavigationUtils
import java.util.concurrent.TimeUnit

class SearchFragment :
    SearchFragmentBase<SearchBaseBinding, SearchViewModel>(
        R.layout.search_fragment,
        SearchViewModel::class
    ),
    MiraZoListener {

    /**
     * Holds the text-change subscription created in setupSearchInput. It is disposed in onDestroy.
     */
    private var searchDisposable: d_2? = null
    override lateinit var tracker: Tracker
    override lateinit var currentScreenData: MiraZoData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentScreenData = DefaultMiraZoData(
            FragmentUtils.getScreenConfig(
                this,
                "searchresults",
                VerticalCode.GAME
            ),
            ScreenType.SEARCH
        )

        // Called in onCreate rather than onViewCreated, so suggestions load once per fragment
        // instance and not again when the view is recreated.
        viewModel.loadInitialSuggestions()
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the keyboard from staying open over whatever screen comes next.
        FragmentUtils.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        with(binding.searchEditText) {
            requestFocus()
            // The keyboard request runs 100 ms after requestFocus, so the field already has focus
            // when it is shown.
            postDelayed({ FragmentUtils.showKeyboard(this@SearchFragment, this) }, 100)
        }
    }

    override fun onStart() {
        super.onStart()
        // The app bar loses its outline shadow while this screen is started. onStop restores
        // BACKGROUND, so the two methods must stay paired.
        FragmentUtils.getAppCompatActivity(this)
            ?.findViewById<AppBarLayout>(R.id.abl_layout)
            ?.outlineProvider = null
    }

    override fun onStop() {
        super.onStop()
        FragmentUtils.getAppCompatActivity(this)
            ?.findViewById<AppBarLayout>(R.id.abl_layout)
            ?.outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchInput()
        setupGamesGrid()
        setupSuggestions()
        observeViewModel()
    }

    private fun setupGamesGrid() =
        with(binding.resultsList) {
            layoutManager =
                GridLayoutManager(context, COLUMNS_COUNT).apply {
                    // Every item takes one of the two spans, giving two games per row.
                    spanSizeLookup = SingleSpanLookup()
                }
            adapter = GamesAdapter(
                GameImageLoader(this@SearchFragment),
                object : GamesAdapter.GameClickListener {
                    override fun onGameToggled(item: GameInfo) {
                        onItemOpened(item)
                        viewModel.onFavouriteToggled(item)
                    }

                    // Opening a game navigates to it and also stores its name as a suggestion.
                    override fun onGameClicked(item: GameInfo) {
                        viewModel.onSuggestionOpened(item)
                    }
                }
            )
            j(HeaderSpacingDecoration(resources.getDimension(DimenRes.headerSpacing).toInt()))
            j(
                GridSpacingDecoration(
                    spacing = resources.getDimension(DimenRes.itemSpacing).toInt(),
                    firstRowSpacing = resources.getDimension(DimenRes.firstRowSpacing).toInt()
                )
            )
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            this@SearchFragment.observeNonNull(viewModel.gamesList) {
                (adapter as GamesAdapter).setGames(it)
            }
        }

    private fun observeViewModel() =
        with(viewModel) {
            this@SearchFragment.observeEvent(openedGameId) {
                // Hidden before navigating so the keyboard does not carry over to the game screen.
                FragmentUtils.hideKeyboard(this@SearchFragment)
                NavigationUtils.navigateToGame(findNavController(), it)
            }

            this@SearchFragment.observeEvent(searchedSuggestion) {
                FragmentUtils.hideKeyboard(this@SearchFragment)

                binding.searchEditText.run {
                    // Clearing first and then appending replaces the text and leaves the cursor
                    // after the inserted suggestion.
                    setText("")
                    append(it.fromHtmlString())
                }
            }

            this@SearchFragment.observeEvent(searchResultSummary) {
                // Each search summary is tracked once against this screen's tracking data.
                tracker.trackSearchResult(currentScreenData, it)
            }
        }

    private fun setupSuggestions() =
        with(binding.suggestionsList) {
            adapter = SuggestionsAdapter(
                object : SuggestionsAdapter.ItemClickListener {
                    override fun onItemClick(item: ProductItem) {
                        viewModel.onSuggestionSelected(item)
                    }
                }
            )
            j(MarginDecoration(resources.getDimension(DimenRes.itemSpacing).toInt()))

            layoutManager = FlowLayoutManager().R2(i8.a_2.LEFT)
                .apply {
                    V1(true)
                }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            this@SearchFragment.observeNonNull(
                viewModel.suggestionsList
            ) { (adapter as SuggestionsAdapter).setItems(it) }
        }

    private fun setupSearchInput() {
        searchDisposable = with(binding.searchEditText) {
            // The stream is given a 500 ms window. onTextChanged receives the whole current text,
            // and the view model trims it and skips phrases shorter than three characters.
            c8.a_2.a(this)
                .r(500, TimeUnit.MILLISECONDS)
                .Y {
                    viewModel.onTextChanged(it.toString())
                }
        }

        with(binding.searchInputLayout) {
            // The end icon empties the phrase and returns the screen to the idle state.
            setEndIconOnClickListener { viewModel.clearSearch() }
        }

        with(binding.searchEditText) {
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Only the search action is consumed by returning true. Other actions return
                    // false and keep their default handling.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        viewModel.submitSearch()
                        FragmentUtils.hideKeyboard(this@SearchFragment)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }

    companion object {
        private const val COLUMNS_COUNT = 2
    }
}
