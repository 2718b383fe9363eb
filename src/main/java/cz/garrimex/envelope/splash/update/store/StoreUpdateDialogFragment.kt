/*
 * Shows a non-cancelable store update dialog drawn in Compose from the view model's state, where
 * the view model is built from the navigation argument data. Skip and confirm taps go to the view
 * model, which replies with events. A close event continues to the main activity through the
 * splash host, and a launch event opens the intent it carries.
 */
package cz.garrimex.envelope.splash.update.store

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import cz.garrimex.envelope.splash.activity.SplashActivity
import extensions.observeEvents
import extensions.openIntent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import theme.dialogCornerRadius
import update.UpdateArgs
import update.UpdateContent

class StoreUpdateDialogFragment : BaseComposeDialog() {

    private val args: UpdateArgs by navArgs()

    /**
     * Koin passes args.data as the view model's parameter, so the navigation arguments must be
     * present before the view model is first accessed.
     */
    private val viewModel: StoreViewModel by viewModel {
        parametersOf(args.data)
    }

    @Composable
    override fun ComposeScreen() {
        // State is collected only while the lifecycle is at least started, so the dialog
        // recomposes only while it is visible.
        val state by viewModel.state.collectAsStateWithLifecycle()
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(dialogCornerRadius),
            color = MaterialTheme.colors.background
        ) {
            UpdateContent(
                state = state,
                onSkip = viewModel::onSkipClicked,
                onConfirm = viewModel::onConfirmClicked
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        isCancelable = false

        viewModel.load()

        observeEvents(viewModel.events) { effect ->
            when (effect) {
                is StoreEvent.Close -> (requireActivity() as? SplashActivity)?.openMainActivity()
                is StoreEvent.Launch -> openIntent(effect.intent)
            }
        }
    }
}
