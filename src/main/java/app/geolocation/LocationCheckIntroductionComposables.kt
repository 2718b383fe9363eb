/*
 * Supplies two composable lambdas for the location-check introduction: a white icon with no
 * content description, and the introduction screen wired to singleton action objects. Because both
 * are vals, every caller reuses the same lambda instances.
 */
package app.geolocation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cz.garrimex.hry.R

internal object LocationCheckIntroductionComposables {

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.location_check_icon),
            contentDescription = null,
            tint = Color.White,
        )
    }

    val buttonLambda: @Composable () -> Unit = {
        LocationCheckIntroductionScreen(
            onDismiss = IntroductionDismissAction,
            onConfirm = IntroductionConfirmAction,
        )
    }

    private object IntroductionDismissAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    private object IntroductionConfirmAction : Function0<Unit> {
        override fun invoke() {
        }
    }
}
