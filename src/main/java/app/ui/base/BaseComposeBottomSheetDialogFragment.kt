/*
 * Bottom sheet dialog whose content is a Compose screen supplied by the subclass and wrapped in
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
import app.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun ComposeScreen()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the ComposeView detaches from the window or is
            // released from a pooling container, so the composition ends with the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    ComposeScreen()
                }
            }
        }
    }
}
