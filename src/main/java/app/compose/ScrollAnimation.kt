package app.compose

import A.z_2
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.time.Duration

suspend fun z_2.animateScrollByItems(
    itemSize: Dp,
    density: Density,
    targetIndex: Int,
    durationPerItem: Duration,
    easing: Easing
) {
    // Example: 100.dp at density 2 is 200 px; moving 3 items scrolls 600 px less p(), over 3 times
    // durationPerItem.
    val itemSizePx = with(density) { itemSize.toPx() }
    val indexToMove = targetIndex - o()
    val pixelsToBeMoved = itemSizePx * indexToMove - p()
    animateScrollBy(
        pixelsToBeMoved,
        tween(
            durationMillis = (indexToMove * durationPerItem.inWholeMilliseconds.toInt()),
            easing = easing,
        )
    )
}
