/*
 * Holds two composable lambdas for the soft info screen: the icon drawn inside the top-end button
 * of drawContent, and a full-width rendering of a fixed sample message.
 */
package softinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cz.garrimex.hry.R
import cz.garrimex.hry.info.response.SoftInfoMessage

/** Composable lambdas shared by the soft info screen. */
internal object ComposableSingletons {

    /**
     * A null contentDescription gives accessibility services no label for the icon, and the gray
     * tint replaces the drawable's own colors.
     */
    @JvmStatic
    val fragmentLambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.buttonIcon),
            contentDescription = null,
            tint = Color.Gray
        )
    }

    /**
     * Builds a SoftInfoMessage with id "1" and fixed text, then draws it through SoftInfoContent,
     * leaving the default click handler so that tapping does nothing.
     */
    @JvmStatic
    val fragmentLambda2: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth()

        val message = SoftInfoMessage("1", "Vážení klienti, z důvodu <b>plánované</b> technické odstávky nebude v období od 28. 6. 2021 23:00 do 29. 6. 2021 7:30 dostupná naše aplikace. Svoji oblíbenou hru si teď tedy nemůžete\u00a0zahrát. Děkujeme za pochopení")
        SoftInfoContent(message = message, modifier = modifier)
    }
}
