/*
 * Shows the registration redirection content in a dialog and turns the view model's navigation
 * events into navigation calls. The view model is built from the navigation arguments. Event
 * collection starts when ComposeScreen enters composition. Each event either closes the dialog
 * with a result or opens a destination.
 */
package cz.garrimex.envelope.user.ui.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import extensions.navigateBack
import extensions.navigateTo
import extensions.returnResult
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import redirection.RegistrationRedirectionContent
import redirection.RegistrationRedirectionDialogArgs

internal class RegistrationRedirectionDialog : BaseComposeDialog() {

    private val navArgs: RegistrationRedirectionDialogArgs by navArgs()

    /**
     * The view model gets navArgs.args as its construction parameter, so the navigation arguments
     * must be readable on first access to viewModel.
     */
    private val viewModel: RegistrationRedirectionViewModel by viewModel {
        parametersOf(navArgs.args)
    }

    @Composable
    override fun ComposeScreen() {
        // Keyed on Unit, so collection starts once per entry into composition and is cancelled
        // when the screen leaves it.
        LaunchedEffect(Unit) {
            viewModel.events().collect(NavigationCollector())
        }

        RegistrationRedirectionContent(Modifier)
    }

    private inner class NavigationCollector : FlowCollector<RegistrationRedirectionNavigation> {
        override suspend fun emit(value: RegistrationRedirectionNavigation) = emitNavigation(value)

        private fun emitNavigation(navigation: RegistrationRedirectionNavigation) {
            // The nav controller is looked up again for every event rather than cached.
            val navController = findNavController()

            when (navigation) {
                is RegistrationRedirectionNavigation.Finish -> {
                    // Finish pops the dialog first and only then calls returnResult with
                    // navigation.result.
                    navController.navigateBack()
                    returnResult(navigation.result)
                }

                is RegistrationRedirectionNavigation.Navigate -> {
                    navController.navigateTo(
                        RegistrationRedirectionDialogDirections.openDestination(navigation.destination)
                    )
                }
            }
        }
    }
}
