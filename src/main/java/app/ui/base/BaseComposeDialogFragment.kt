/*
 * Full-screen dialog without a frame, whose only content is the subclass's Compose screen inside
 * AppTheme.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.theme.AppTheme
import cz.garrimex.hry.R

abstract class BaseComposeDialogFragment : DialogFragment() {

    @Composable
    abstract fun ComposeScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, before the dialog is built; a style set after the dialog exists has
        // no effect. STYLE_NO_FRAME removes the dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    ComposeScreen()
                }
            }
        }
    }
}
