/*
 * A composable screen body that centers three items in a column painted with a cropped blue
 * gradient: a full-width promo image, the given text rendered through fromHtmlString, and a fixed
 * spacer. The caller's modifier comes first in the chain, so any size or padding it sets bounds
 * the painted gradient.
 */
package app.cyvedex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.paddingLarge as PADDING_LARGE
import extensions.fromHtmlString
import cz.garrimex.hry.R

@Composable
fun Content(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .paint(
                painterResource(R.drawable.bg_gradient_blue),
                contentScale = ContentScale.Crop
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.bg_promo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        // The two padding calls add large top and large horizontal padding and leave the bottom
        // unpadded.
        Text(
            modifier = Modifier
                .padding(top = PADDING_LARGE)
                .padding(horizontal = PADDING_LARGE),
            text = text.fromHtmlString(),
            style = MaterialTheme.typography.body1
        )
        // Arrangement.Center centers the whole group including this 250 dp gap, so the image and
        // text sit 125 dp above the column's true center.
        Spacer(modifier = Modifier.height(250.dp))
    }
}
