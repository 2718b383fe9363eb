/*
 * Shows the consents screen inside a fragment: the Compose screen draws the view model's UI state
 * and hands its user actions straight to the view model, while one-off events come back through an
 * event stream handled here. The view model is built with the source taken from the navigation
 * arguments. Lifecycle callbacks tell the view model when the view is created, resumed and
 * destroyed. The retry snackbar repeats the resume call.
 */
package cz.garrimex.envelope.settings.consents.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import com.google.android.material.snackbar.Snackbar
import consents.ConsentsEvent
import consents.ConsentsViewModel
import consents.IntentFactory
import extensions.launch
import extensions.observe
import extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.Strings
import screens.ConsentsNavArgs
import screens.ConsentsScreen
import theme.Colors

internal class ConsentsFragment : BaseComposeFragment() {

    private val navArgsDelegate = navArgs<ConsentsNavArgs>()

    /**
     * The Koin viewModel delegate is lazy, so the parameter lambda runs only when the view model
     * is first created, and the navigation arguments must be present by then.
     */
    private val viewModel: ConsentsViewModel by viewModel {
        parametersOf(navArgs.source)
    }

    private val navArgs get() = navArgsDelegate.value

    @Composable
    override fun ComposeScreen() {
        // The state is collected only while the lifecycle is at least STARTED, so updates stop
        // while the screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ConsentsScreen(
            uiState = uiState,
            onAgreeWithAllClicked = viewModel::onAgreedWithAllClicked,
            onAgreeWithMandatoryClicked = viewModel::onAgreedWithOnlyMandatoryClicked,
            onMoreConsentsClicked = viewModel::onMoreConsentsClicked,
            onAboutDataProcessingClicked = viewModel::onDataProcessingClicked,
            onConsentDetailClicked = viewModel::openConsentDetail,
            onConsentChanged = viewModel::onConsentChanged
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onScreenHidden()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are subscribed once per created view, so a recreated view subscribes again.
        viewModel.onScreenCreated()
        observeEvents()
    }

    private fun observeEvents() {
        observe(viewModel.events) { event -> handleEvent(event) }
    }

    private fun handleEvent(event: ConsentsEvent) {
        when (event) {
            is ConsentsEvent.OpenIntent -> {
                // The payload is turned into an Intent with the fragment's context and then
                // started.
                launch(IntentFactory.create(requireContext(), event.payload))
            }

            ConsentsEvent.ShowRetry -> {
                showRetrySnackbar()
            }

            is ConsentsEvent.ShowDialog -> requireActivity().show(event.payload)
        }
    }

    private fun onRetryClicked(view: View) {
        // Retry makes the same call as onResume. The View parameter matches the snackbar action
        // listener signature.
        viewModel.onScreenVisible()
    }

    private fun showRetrySnackbar() {
        // requireView fails when there is no view, so this must run only while the fragment's view
        // exists.
        Snackbar.make(requireView(), Strings.retrySnackbarMessage, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), Colors.snackbarColor))
            .setAction(Strings.retry, ::onRetryClicked)
            .show()
    }
}
