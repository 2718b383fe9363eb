/*
 * Fragment base whose whole view is a ComposeView running the subclass's ComposeScreen inside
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
import androidx.fragment.app.Fragment
import app.theme.AppTheme

abstract class BaseComposeFragment : Fragment(){

    @Composable
    abstract fun ComposeScreen()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from the window or leaves a pooling
            // container, so it ends with this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Content is always drawn inside AppTheme.
                AppTheme {
                    ComposeScreen()
                }
            }
        }
    }
}
