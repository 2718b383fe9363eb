/*
 * Shows the responsible gaming screen from the view model's state and turns its events into
 * navigation. onCreate registers a ViewModelObserver wrapping the view model on the fragment
 * lifecycle. Events are observed from onViewCreated, and button clicks go to
 * viewModel.onButtonClicked.
 */
package cz.garrimex.envelope.user.ui.responsiblegaming

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import dialogs.showDialog
import extensions.navigateBack
import extensions.navigateTo
import extensions.observe
import help.HelpDestinations
import observers.ViewModelObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ResponsibleGamingFragment : BaseComposeFragment() {
    private val viewModel: ResponsibleGamingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so this happens once per fragment instance, before any view
        // exists.
        lifecycle.addObserver(ViewModelObserver(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation starts only once the view exists, and each emitted event is routed through
        // handleEvent.
        observe(viewModel.events()) { handleEvent(it) }
    }

    @Composable
    override fun ComposeScreen() {
        // Collects state only while the lifecycle is at least STARTED, and recomposes the screen
        // on each new value.
        val state = viewModel.state.collectAsStateWithLifecycle()
        ResponsibleGamingScreen(
            state = state.value,
            modifier = Modifier.fillMaxWidth(),
            onButtonClick = viewModel::onButtonClicked,
        )
    }

    /**
     * The when branches return different types from the navigation calls, hence Any; the caller in
     * onViewCreated discards the value.
     */
    private fun handleEvent(event: ResponsibleGamingEvent): Any {
        val navController = findNavController()

        // Permanent exclusion is opened by a deep link URI, not a generated direction; dialogs go
        // through showDialog with the event's value.
        return when (event) {
            is ResponsibleGamingEvent.OpenPermanentExclusion -> navController.navigate(Uri.parse("sazkahry://permanentexclusion"))
            is ResponsibleGamingEvent.ShowDialog -> navController.showDialog(event.value)
            is ResponsibleGamingEvent.OpenHelp -> navController.navigateTo(HelpDestinations.directions())
            // Back and OpenRegistration are matched without is, so they are compared by equality
            // as single instances.
            ResponsibleGamingEvent.Back -> navController.navigateBack()
            ResponsibleGamingEvent.OpenRegistration -> navController.navigateTo(
                ResponsibleGamingFragmentDirections.openRegistration()
            )
        }
    }
}
