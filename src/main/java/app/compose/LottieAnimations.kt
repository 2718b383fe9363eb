/*
 * Plays Lottie animations from raw resources. One composable plays a single animation once. The
 * other plays an entry animation once, then switches to a second animation that repeats forever.
 */
package app.compose

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun SimpleAnimation(
    @RawRes resId: Int,
) {
    // The composition loads asynchronously, and the delegate reads null until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    LottieAnimation(
        composition = composition,
    )
}

@Composable
fun EntryAndLoopAnimation(
    @RawRes initRes: Int,
    @RawRes loopRes: Int,
) {
    val initComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(initRes))
    // Plays the entry animation once with default settings; progress runs from 0 to 1 and stays at
    // 1 when it has finished.
    val initProgress by animateLottieCompositionAsState(initComposition)

    // Loaded at the same time as the entry animation, so its loading overlaps the entry playback.
    val loopComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(loopRes))

    // Once the entry animation has finished, the loop animation repeats forever
    if (initProgress == 1f) {
        LottieAnimation(
            composition = loopComposition,
            iterations = LottieConstants.IterateForever,
        )
    } else {
        LottieAnimation(
            composition = initComposition,
        )
    }
}
