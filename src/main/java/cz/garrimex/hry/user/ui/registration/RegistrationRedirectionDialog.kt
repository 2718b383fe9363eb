/*
 * Shows a rounded surface with a spinner while RedirectionViewModel decides where registration
 * continues. A browser URL event pops this dialog and hands the URL to openUrl. A WebView session
 * event navigates to the registration screen and passes that session as its argument.
 */
package cz.garrimex.hry.user.ui.registration

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import extensions.openUrl
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.theme.paddingLarge

@AndroidEntryPoint
class RegistrationRedirectionDialog : HiltRegistrationRedirectionBaseDialog() {

    @Composable
    override fun ComposeScreen() {
        RegistrationRedirectionScreen(modifier = Modifier)
    }

    /**
     * Scoped by viewModels() to this dialog fragment, so it lasts as long as the dialog does.
     */
    private val viewModel: RedirectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvents()
    }

    private fun observeEvents() {
        observeEvent(viewModel.browserUrlEvent) {
            // The dialog is popped before the URL is opened, so it is no longer on the back stack
            // when the user comes back.
            findNavController().ensureDestinationPopped()
            openUrl(it)
        }
        observeEvent(viewModel.webViewSessionEvent) {
            findNavController().navigate(RegistrationDirections.actionToRegistration(it))
        }
    }
}

@Composable
fun RegistrationRedirectionScreen(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(paddingLarge),
        color = MaterialTheme.colors.surface
    ) {
        CircularProgressIndicator()
    }
}
