package softinfo

import I.V_2
import W.h_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composable
import c0.t0_2
import cz.garrimex.hry.info.response.SoftInfoMessage
import resources.DrawableRes
import u0.f_2

/** Composable lambdas shared by the soft info screen. */
internal object ComposableSingletons {

    /**
     * The icon has no content description, so accessibility services do not announce it.
     */
    @JvmStatic
    val fragmentLambda1: @Composable () -> Unit = {
        V_2.a(
            painter = f_2.d(DrawableRes.buttonIcon),
            contentDescription = null,
            tint = t0_2.b.e()
        )
    }

    /**
     * A fixed message with id "1" shown with the default no-op click. Its text carries <b> tags.
     */
    @JvmStatic
    val fragmentLambda2: @Composable () -> Unit = {
        val modifier = z_2.g(h_2.a_5)

        val message = SoftInfoMessage("1", "Vážení klienti, z důvodu <b>plánované</b> technické odstávky nebude v období od 28. 6. 2021 23:00 do 29. 6. 2021 7:30 dostupná naše aplikace. Svoji oblíbenou hru si teď tedy nemůžete\u00a0zahrát. Děkujeme za pochopení")
        SoftInfoContent(message = message, modifier = modifier)
    }
}
