/*
 * Renders the game list with Compose and turns view model navigation events into screen actions.
 * ComposeScreen collects the view model state with lifecycle awareness and passes it to
 * GameListScreen, along with view model callbacks for retry, refresh, events and screen tracking.
 * Navigation events are collected once the view exists, and handleEvent dispatches them to a
 * redirect, a snackbar, login, detail, help or an external link.
 */
package cz.garrimex.envelope.games.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import common.format
import common.openDetail
import common.openLink
import extensions.navigateSafe
import extensions.observeFlow
import extensions.redirect
import messages.SnackbarHelper
import observer.ViewModelObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GameListFragment : BaseComposeFragment() {

    /**
     * Koin scopes this view model to the activity, so it outlives this fragment and is shared with
     * other fragments that use activityViewModel.
     */
    private val viewModel: GameListViewModel by activityViewModel()
    private val snackbar = SnackbarHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets ViewModelObserver receive this fragment's lifecycle events
        // from creation onward.
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and the delegate recomposes the
        // screen on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        GameListScreen(
            state = state,
            onRetry = viewModel::onRetryClicked,
            onRefresh = viewModel::onSwipeRefreshed,
            onEvent = viewModel::onEvent,
            trackFailScreen = viewModel::trackFailScreen,
            trackContentScreen = viewModel::trackContentScreen,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation collection starts only here because ShowError needs requireView, which fails
        // before a view exists.
        observeEvents()
    }

    private fun observeEvents() {
        observeFlow(viewModel.navigation) { event -> handleEvent(event) }
    }

    companion object {

        /**
         * Each navigation event maps to exactly one nav controller call or snackbar display.
         */
        private fun GameListFragment.handleEvent(event: GameListNavigation) {
            when (event) {
                is GameListNavigation.Redirect -> findNavController().redirect(requireActivity(), event.url)
                is GameListNavigation.ShowError -> {
                    // The error info is formatted against the current context into the text that
                    // the snackbar shows.
                    val message = event.errorInfo.format(requireContext())
                    snackbar.show(
                        requireView(),
                        message,
                    )
                }
                // Login and help use navigateSafe with generated directions, while detail and
                // links use their own nav controller extensions.
                GameListNavigation.OpenLogin -> findNavController().navigateSafe(GameListFragmentDirections.toLogin())
                is GameListNavigation.OpenDetail -> findNavController().openDetail(event.id)
                GameListNavigation.OpenHelp -> findNavController().navigateSafe(GameListFragmentDirections.toHelp())
                is GameListNavigation.OpenLink -> findNavController().openLink(event.url)
            }
        }
    }
}
