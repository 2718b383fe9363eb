package app.about

import I.MaterialTheme
import I.Text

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

import app.base2.DrawableIds
import app.base2.ResourceIds2

import app.theme.spaceXl
import app.theme.spaceXs
import app.theme.spaceXxxl

import java.util.Locale

@Composable
private fun Content(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, and fillMaxSize and scrolling come after it.
    // Scrolling lets content taller than the screen be reached.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(ResourceIds2.aboutTitle),
            modifier = Modifier.padding(top = spaceXl),
            style = MaterialTheme.typography.g()
        )
        Text(
            stringResource(ResourceIds2.firstHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.a()
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = spaceXs),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Passing null as the description marks the image as decorative, so accessibility
            // services skip it.
            Image(painterResource(DrawableIds.rowStartImage), null)
            Text(
                stringResource(ResourceIds2.rowLabel),
                style = MaterialTheme.typography.i()
            )
            Image(painterResource(DrawableIds.sectionImage), null)
        }
        // Each heading gets spaceXxxl above it, and the content under it gets spaceXs.
        Text(
            stringResource(ResourceIds2.secondHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.a()
        )
        // This is the same sectionImage drawable used in the row above.
        Image(
            painterResource(DrawableIds.sectionImage),
            contentDescription = null,
            modifier = Modifier.padding(top = spaceXs),
        )
        Text(
            stringResource(ResourceIds2.thirdHeading).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spaceXxxl),
            style = MaterialTheme.typography.a()
        )
        Image(
            painterResource(DrawableIds.footerImage),
            contentDescription = null,
            modifier = Modifier.padding(top = spaceXs),
        )
    }
}
