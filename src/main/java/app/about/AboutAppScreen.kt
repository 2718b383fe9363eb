/*
 * Renders a static, vertically scrollable about page with Jetpack Compose: a title, then three
 * uppercased headings, each followed by decorative images. Under the first heading is a centred
 * row with an image, a label and another image. The public showAboutContent delegates to a private
 * Content that takes an optional modifier. The only state is the scroll position held by
 * rememberScrollState. All text comes from string resources, and every image has a null content
 * description.
 */
package app.about

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import cz.garrimex.hry.R

import app.theme.spaceXl
import app.theme.spaceXs
import app.theme.spaceXxxl

import java.util.Locale

/**
 * The about-the-app page.
 */
@Composable
fun showAboutContent() {
    // Content gets its default Modifier, so no outer sizing or padding is applied from here.
    Content()
}

@Composable
private fun Content(modifier: Modifier = Modifier) {
    // verticalScroll inside fillMaxSize lets the column scroll once its content is taller than the
    // screen, and the remembered scroll state survives recomposition.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.aboutTitle),
            modifier = Modifier.padding(top = spaceXl),
            style = MaterialTheme.typography.h3
        )
        // Uppercasing with Locale.ROOT gives the same casing on every device, so locale-specific
        // rules such as the Turkish dotted i do not apply.
        Text(
            stringResource(R.string.aboutFirstHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.body1
        )
        // The row fills the width and uses a centred arrangement, so the image, label and image
        // stay together in the middle.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = spaceXs),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A null content description means accessibility services skip this image.
            Image(painterResource(R.drawable.about_row_start), null)
            Text(
                stringResource(R.string.aboutRowLabel),
                style = MaterialTheme.typography.h5
            )
            Image(painterResource(R.drawable.about_section), null)
        }
        Text(
            stringResource(R.string.aboutSecondHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.body1
        )
        Image(
            painterResource(R.drawable.about_section),
            contentDescription = null,
            modifier = Modifier.padding(top = spaceXs),
        )
        Text(
            stringResource(R.string.aboutThirdHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.body1
        )
        Image(
            painterResource(R.drawable.about_footer),
            contentDescription = null,
            modifier = Modifier.padding(top = spaceXs),
        )
    }
}
