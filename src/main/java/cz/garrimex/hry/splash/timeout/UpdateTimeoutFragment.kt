/*
 * Shows a timeout screen whose button asks the update view model to check for an update again. The
 * view model's loading state feeds the composable. One-off events are observed once the view is
 * created: a push payload starts push handling, and an update result opens the update dialog with
 * that result.
 */
package cz.garrimex.hry.splash.timeout

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import core.extensions.observeEvent
import app.push.startFromPush
import splash.BaseComposeFragment
import splash.TimeoutScreen
import app.base2.UpdateDialogDirections
import splash.UpdateViewModel
import extensions.navigateSafely

@AndroidEntryPoint
class UpdateTimeoutFragment : BaseComposeFragment() {

    private val viewModel: UpdateViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Recomposes the screen whenever loading changes. Collection pauses while the fragment's
        // lifecycle is below started.
        val loading by viewModel.loading.collectAsStateWithLifecycle()
        TimeoutScreen(
            loading = loading,
            modifier = Modifier
                .fillMaxWidth(),
            onBtnClick = viewModel::checkForUpdate
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.payloads) { startFromPush(it.first()) }
        observeEvent(viewModel.updateResult) { updateResult ->
            findNavController().navigateSafely(UpdateDialogDirections.actionToUpdateDialog(updateResult))
        }
    }

}
