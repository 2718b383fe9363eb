/*
 * Runs the game search screen: a text field feeds queries to SearchViewModel, and the view model's
 * state decides which of the suggestion chips, game grid, empty result, loading or error layouts
 * is shown. Search-key presses, clear and retry clicks, and adapter clicks are all forwarded to
 * the view model. Its events set the query text or open a game detail. The lifecycle callbacks
 * move the keyboard and turn the app bar's shadow off only while this screen is started.
 */
package cz.garrimex.envelope.games.search

import Bh.h_2
import adapters.GamesAdapter
import adapters.SuggestionsAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import base.BaseSecureFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentSearchBinding
import decorations.FlexSpacingItemDecoration
import decorations.GridEdgeSpacingItemDecoration
import decorations.GridSpacingItemDecoration
import designsystem.R as DesignR
import errors.ErrorMapper
import extensions.SearchTextFormatter
import extensions.hideKeyboard
import extensions.observe
import extensions.showKeyboard
import extensions.textChanges
import items.GameItem
import utils.GameNavigation
import utils.applyInsets
import utils.findAppCompatActivity

class SearchFragment : BaseSecureFragment<FragmentSearchBinding, SearchViewModel>(
    R.layout.fragment_search,
    SearchViewModel::class
) {

    /**
     * Created lazily so the click listeners, which call viewModel, are made only once the view is
     * set up.
     */
    private val suggestionsAdapter by lazy(::createSuggestionsAdapter)
    private val gamesAdapter by lazy(::createGamesAdapter)

    /**
     * Lists and input are set up before observing, so the first emitted state finds its adapters
     * already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(view)
        setupSearchInput()
        setupGamesList()
        setupSuggestionsList()
        observeViewModel()
    }

    private fun createGamesAdapter() = GamesAdapter(object : GamesAdapter.GameClickListener {
        override fun onPlayClicked(item: GameItem) {
            viewModel.playGame(item)
        }

        override fun onFavouriteClicked(item: GameItem) {
            viewModel.toggleFavourite(item)
        }
    })

    private fun createSuggestionsAdapter() = SuggestionsAdapter(
        clickListener = { suggestion -> viewModel.onSuggestionClicked(suggestion) }
    )

    /**
     * Two-column grid where each item always takes one span. Spacing decorations use the design
     * system dimensions, and change animations are turned off.
     */
    private fun setupGamesList() = with(binding.rvGames) {
        layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = 1
            }
        }

        adapter = gamesAdapter
        addItemDecoration(GridSpacingItemDecoration(resources.getDimension(DesignR.dimen.content_spacing).toInt()))
        addItemDecoration(
            GridEdgeSpacingItemDecoration(
                resources.getDimension(DesignR.dimen.content_spacing).toInt(),
                resources.getDimension(DesignR.dimen.edge_spacing).toInt()
            )
        )

        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Suggestions wrap in a flexbox layout, with content_spacing between chips and change
     * animations turned off.
     */
    private fun setupSuggestionsList() = with(binding.rvSuggestions) {
        adapter = suggestionsAdapter
        addItemDecoration(FlexSpacingItemDecoration(resources.getDimension(DesignR.dimen.content_spacing).toInt()))
        layoutManager = FlexboxLayoutManager(context)

        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupSearchInput() {
        // Every text change reaches updateQuery only after passing through h_2.q.
        observe(h_2.q(binding.searchEditText.textChanges()), ::onQueryChanged)
        binding.tilQuery.setEndIconOnClickListener(::onClearClicked)
        binding.layoutState.buttonRetry.setOnClickListener(::onRetryClicked)
        binding.searchEditText.setOnEditorActionListener(::onEditorAction)
    }

    private fun onQueryChanged(query: String) = viewModel.updateQuery(query)
    private fun onClearClicked(view: View) = viewModel.clearQuery()
    private fun onRetryClicked(view: View) = viewModel.retry()

    /**
     * Returning true consumes the search action; any other IME action is left to the default
     * handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.submitSearch()
            hideKeyboard()
            return true
        }

        return false
    }

    private fun observeViewModel() {
        observe(viewModel.events, ::handleSearchEvent)
        observe(viewModel.state, ::renderState)
    }

    /**
     * Exhaustive when, so a new SearchEvent type must be handled here to compile.
     */
    private fun handleSearchEvent(event: SearchEvent) = when (event) {
        is SearchEvent.SetQuery
            -> setQuery(event.text)
        is SearchEvent.OpenGame -> {
            hideKeyboard()
            GameNavigation.navigateToDetail(findNavController(), event.gameId)
        }
    }

    /**
     * Clearing and then appending puts the cursor after the formatted query instead of at its
     * start. Programmatic text changes also go through the text-change observer.
     */
    private fun setQuery(query: String) = with(binding.searchEditText) {
        hideKeyboard()
        setText("")
        append(SearchTextFormatter.format(query))
    }

    /**
     * First fills content for the current state, then sets every layout's visibility, so only that
     * state's layouts remain visible.
     */
    private fun renderState(state: SearchState) {
        when (state) {
            is SearchState.Error -> {
                binding.layoutState.ivImage.setImageResource(ErrorMapper.imageRes(state.type))
                binding.layoutState.tvTitle.text = requireContext().getString(ErrorMapper.titleRes(state.type))
                binding.layoutState.tvMessage.text = requireContext().getString(ErrorMapper.messageRes(state.type))
            }
            is SearchState.Loading
                -> Unit
            is SearchState.Games
                -> gamesAdapter.submitList(state.games)
            is SearchState.Suggestions
                -> suggestionsAdapter.submitList(state.items)
            is SearchState.Empty
                -> binding.tvNotFound.text = requireContext().getString(R.string.search_not_found, state.query.trim())
        }

        // Any state other than Suggestions hides the whole suggestions block.
        binding.suggestionsLayout.visibility = when (state) {
            is SearchState.Suggestions -> VISIBLE
            else -> GONE
        }

        // INVISIBLE, not GONE, keeps the title and message space, so an empty suggestion list
        // shows no heading without shifting layout.
        listOf(binding.tvSuggestionsTitle, binding.tvSuggestionsMessage).forEach {
            it.visibility = when (state) {
                is SearchState.Suggestions -> if (state.items.isEmpty()) INVISIBLE else VISIBLE
                else -> INVISIBLE
            }
        }

        binding.layoutEmptyResult.visibility = when (state) {
            is SearchState.Empty -> VISIBLE
            else -> GONE
        }

        // Loading has no content step above; only this loading layout shows.
        binding.layoutState.layoutLoading.visibility = when (state) {
            is SearchState.Loading
            -> VISIBLE
            else -> GONE
        }

        binding.layoutState.layoutError.visibility = when (state) {
            is SearchState.Error -> VISIBLE
            else -> GONE
        }
    }

    /**
     * Hides the keyboard so it does not stay open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Focus is requested at once, and the keyboard is shown 100 ms later, once the view can take
     * it.
     */
    override fun onResume() {
        super.onResume()

        binding.searchEditText.apply {
            requestFocus()
            postDelayed({ showKeyboard(this) }, 100)
        }
    }

    /**
     * Clears the activity app bar's outline, removing its shadow while search is started; onStop
     * puts the background outline back.
     */
    override fun onStart() {
        super.onStart()
        findAppCompatActivity()?.findViewById<AppBarLayout>(R.id.appBarLayout)?.outlineProvider = null
    }

    override fun onStop() {
        super.onStop()
        findAppCompatActivity()?.findViewById<AppBarLayout>(R.id.appBarLayout)?.outlineProvider = ViewOutlineProvider.BACKGROUND
    }
}
