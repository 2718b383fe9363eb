/*
 * Shows the about-app Compose screen, with no view model, state or events of its own.
 */
package cz.garrimex.envelope.information.about

import aboutscreen.AboutAppScreen
import androidx.compose.runtime.Composable
import base.BaseComposeFragment

class AboutAppFragment : BaseComposeFragment() {

    @Composable
    override fun ComposeScreen() {
        AboutAppScreen()
    }
}
