/*
 * Shows the notification settings screen in Compose, passing it the view model's UI state and
 * forwarding consent changes and more-info clicks to the view model. Once the view exists, the
 * fragment asks the view model to load and routes its one-off events to handleEvent. Each event
 * either opens a URL in the activity or starts an intent that IntentFactory builds from the
 * event's data.
 */
package cz.garrimex.envelope.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import extensions.observe
import extensions.openLink
import extensions.startIntent
import fragments.BaseComposeFragment
import notificationscreen.NotificationSettingsScreen
import notificationsettings.IntentFactory
import notificationsettings.NotificationSettingsEvent
import notificationsettings.NotificationSettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFragment : BaseComposeFragment() {

  val viewModel: NotificationSettingsViewModel by viewModel()

  @Composable
  override fun ComposeScreen() {
    // Collection pauses while the lifecycle is below STARTED, so the screen only gets new state
    // while it is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    NotificationSettingsScreen(
      state = state,
      onConsentChanged = viewModel::onConsentChanged,
      onMoreInfoClicked = viewModel::onMoreInfoCLicked,
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.load()
    observe(viewModel.events) { handleEvent(it) }
  }

  private fun handleEvent(event: NotificationSettingsEvent) {
    when (event) {
      is NotificationSettingsEvent.OpenEvent -> requireActivity().openLink(event.url)
      is NotificationSettingsEvent.LaunchEvent -> startIntent(IntentFactory.create(requireContext(), event.intentData))
    }
  }
}
