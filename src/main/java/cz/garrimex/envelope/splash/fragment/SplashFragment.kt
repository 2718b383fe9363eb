/*
 * Shows the splash screen in Compose and turns the view model's state and events into navigation.
 * The view model is told every time the fragment starts, and a non-null redirect in the state
 * triggers navigateNext. Events then open a URL, navigate within the graph to registration, login
 * or a deep-link target, or ask the hosting SplashActivity to open the main activity.
 */
package cz.garrimex.envelope.splash.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.envelope.splash.activity.SplashActivity
import extensions.navigate
import extensions.observe
import extensions.openUrl
import fragments.BaseComposeFragment
import modifiers.screenPadding
import org.koin.androidx.viewmodel.ext.android.viewModel
import splashscreen.SplashScreen

class SplashFragment : BaseComposeFragment() {

  private val viewModel: SplashViewModel by viewModel()

  @Composable
  override fun ComposeScreen() {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on redirect, so the effect reruns only when that value changes. A null value does
    // nothing, and an unchanged non-null value does not call navigateNext again while the
    // composition lives.
    LaunchedEffect(state.redirect) {
      if (state.redirect != null) {
        viewModel.navigateNext()
      }
    }

    SplashScreen(
      state = state,
      modifier = Modifier.fillMaxWidth().screenPadding(),
      onBannerClicked = viewModel::onBannerClicked,
      onAgeLimitDismiss = viewModel::dismissAgeLimitWarning,
    )
  }

  override fun onStart() {
    super.onStart()
    viewModel.onScreenStarted()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    observe(viewModel.events) { handleEvent(it) }
  }

  private fun handleEvent(event: SplashEvent) {
    when(event) {
      is SplashEvent.OpenUrl -> openUrl(event.url)
      is SplashEvent.Registration -> navigate(findNavController(), SplashFragmentDirections.toRegistration())
      is SplashEvent.OpenMain -> (requireActivity() as SplashActivity).openMainActivity()
      is SplashEvent.Login -> navigate(findNavController(), SplashFragmentDirections.toLogin())
      is SplashEvent.DeepLink -> navigate(findNavController(), SplashFragmentDirections.toDeepLink(event.target))
    }
  }
}
