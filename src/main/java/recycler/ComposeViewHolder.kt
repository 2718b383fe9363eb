package recycler

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Holder of a row drawn with Compose: each bind sets the row's content for the new item.
 */
abstract class ComposeViewHolder<out T>(private val composeView: ComposeView) : BaseViewHolder<T>(composeView) {

    init {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    abstract fun Content(data: @UnsafeVariance T)

    override fun bind(data: @UnsafeVariance T) {
        composeView.setContent { Content(data) }
    }
}
