/*
 * Scrolls a lazy list to an index by a computed pixel distance. Every item is assumed to span
 * exactly itemSize along the scroll axis.
 */
package app.compose

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.time.Duration

suspend fun LazyListState.animateScrollByItems(
    itemSize: Dp,
    density: Density,
    targetIndex: Int,
    durationPerItem: Duration,
    easing: Easing
) {
    val itemSizePx = with(density) { itemSize.toPx() }
    val indexToMove = targetIndex - firstVisibleItemIndex
    // With 100 px items, first visible index 2 scrolled by 30 px, and target 5, this gives 3 items
    // and 3*100-30 = 270 px; a target above gives a negative distance.
    val pixelsToBeMoved = itemSizePx * indexToMove - firstVisibleItemScrollOffset
    animateScrollBy(
        pixelsToBeMoved,
        tween(
            durationMillis = (abs(indexToMove) * durationPerItem.inWholeMilliseconds.toInt()),
            easing = easing,
        )
    )
}
