/*
 * Hosts the settings screen in a Compose fragment: SettingsContent renders the items from the view
 * model's UI state and forwards its switch, biometry and button callbacks straight to
 * SettingsViewModel. One-off events from the view model are collected once the view exists and
 * mapped to navigation actions or a snackbar.
 */
package cz.garrimex.envelope.settings

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.K_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.envelope.user.model.PinFlowType
import j0.j_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import utils.applyStyle
import utils.collectFlow
import utils.navigateToGo

class SettingsFragment : BaseComposeFragment() {

    val viewModel: SettingsViewModel by viewModel()

    override fun onStart() {
        // Runs on every start, so the state is renewed after returning from another destination
        // such as a PIN flow.
        super.onStart()
        viewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Collecting starts only once the view exists, which showSnackbar relies on through
        // requireView.
        collectEvents()
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED.
        val dataModel by viewModel.uiState.collectAsStateWithLifecycle()
        SettingsContent(
            dataModel.items,
            K_2.f(j_2.c, 0.0f, 1, null),
            viewModel::onSwitchChecked,
            viewModel::updateBiometryAllowance,
            viewModel::onButtonClicked,
        )
    }

    private fun collectEvents() {
        collectFlow(viewModel.events) {
            handleEvent(it)
        }
    }

    private fun handleEvent(
        event: SettingsEvent,
    ) {
        // Close, Done and PinSettings are compared with equals, the rest by type; ChangePin and
        // BiometryPin open the same destination, differing only in PinFlowType.
        when (event) {
            is SettingsEvent.Close -> findNavController().navigateToGo(
                SettingsFragmentDirections.actionClose(),
            )

            SettingsEvent.Done -> findNavController().navigateToGo(
                SettingsFragmentDirections.actionDone(),
            )

            SettingsEvent.PinSettings -> findNavController().navigateToGo(
                SettingsFragmentDirections.actionToPinSettings(),
            )

            is SettingsEvent.ChangePin -> findNavController().navigateToGo(
                SettingsFragmentDirections.actionToPinFlow(
                    PinFlowType.CHANGE_PIN,
                ),
            )

            is SettingsEvent.BiometryPin -> findNavController().navigateToGo(
                SettingsFragmentDirections.actionToPinFlow(
                    PinFlowType.BIOMETRY,
                ),
            )

            is SettingsEvent.ShowMessage -> {
                // The text always comes from the settings_message resource.
                showSnackbar(
                    message = getString(
                        R.string.settings_message,
                    ),
                )
            }
        }
    }

    private fun showSnackbar(
        message: String,
    ) {
        // requireView throws IllegalStateException if the fragment has no view.
        Snackbar
            .make(
                requireView(),
                message,
                Snackbar.LENGTH_LONG,
            )
            .applyStyle()
            .S()
    }
}
