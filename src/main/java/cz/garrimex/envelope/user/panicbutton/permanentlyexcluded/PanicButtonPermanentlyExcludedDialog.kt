/*
 * Shows a dialog whose content sits inside a Surface with rounded corners. State from the view
 * model drives PanicButtonPermanentlyExcludedScreen, and its close, reload and more-info callbacks
 * call back into the view model. Events the view model emits are collected inside composition and
 * either open a URL or close the dialog through back navigation.
 */
package cz.garrimex.envelope.user.panicbutton.permanentlyexcluded

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeDialog
import common.navigateBack
import common.navigateToUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.dialogCornerRadius

class PanicButtonPermanentlyExcludedDialog : BaseComposeDialog() {

    private val viewModel by viewModel<PanicButtonPermanentlyExcludedViewModel>()

    @Composable
    override fun ComposeScreen() {
        // Keyed on Unit, the effect starts once when the dialog enters composition and is
        // cancelled when it leaves. Events emitted while it is not composed are not handled here.
        LaunchedEffect(Unit) {
            viewModel.events.collect { event ->
                when (event) {
                    is PanicButtonPermanentlyExcludedEvent.OpenUrl -> navigateToUrl(event.url)
                    is PanicButtonPermanentlyExcludedEvent.NavigateBack -> findNavController().navigateBack()
                }
            }
        }
        // Unlike the event collection above, this state collection also pauses while the lifecycle
        // is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        Surface(
            modifier = Modifier.h(),
            shape = RoundedCornerShape(dialogCornerRadius),
            color = MaterialTheme.colors.n(),
        ) {
            PanicButtonPermanentlyExcludedScreen(
                state = state,
                onCloseClick = viewModel::onCloseClicked,
                onReload = viewModel::fetchScreenConfig,
                onMoreInfoClick = viewModel::onMoreInfoClicked,
            )
        }
    }
}
