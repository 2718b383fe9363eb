package cz.garrimex.hry.info.hard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cyvedex.Content
import app.cyvedex.CyveDexBaseFragment
import app.cyvedex.CyveDexViewModel

/**
 * The hard info overlay: the message's text over the whole screen. MainActivity closes it when an
 * info poll no longer brings the overlay.
 */
class CyveDexFragment : CyveDexBaseFragment() {

    private val viewModel: CyveDexViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        val text by viewModel.textFlow.collectAsStateWithLifecycle()
        Content(text = text, modifier = Modifier.fillMaxSize())
    }
}
