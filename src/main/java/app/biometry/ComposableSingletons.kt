/*
 * Holds one prebuilt composable lambda drawing the biometry icon tinted white.
 */
package app.biometry

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import app.base2.DrawableIds

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletons {
    /**
     * Being an object val, the same lambda instance is reused by every caller.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.imgBiometryIcon),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
