/*
 * Shows the fixed img_red_green drawable as a decorative image with no content description, sized
 * and placed by the caller's modifier.
 */
package panicbutton.shared

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import cz.garrimex.hry.R

@Composable fun RedGreenImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.img_red_green),
        contentDescription = null,
        modifier = modifier,
    )
}
