/*
 * Renders a header row for a JalroNixTitle: an icon followed by a subtitle, both chosen from the
 * item's tab type. JalroNixTitleState maps the type to drawable and string resource ids, and this
 * composable resolves those ids with painterResource and stringResource.
 */
package adapter.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.spaceMd
import jalronix.JalroNixTitle

@Composable
fun JalroNixTitleContent(
    item: JalroNixTitle,
    modifier: Modifier = Modifier
) {
    // The state is rebuilt on every recomposition rather than remembered; it holds only the item,
    // so both lookups always follow the latest argument.
    val state = JalroNixTitleState(item)
    Row(
        modifier = modifier.padding(vertical = spaceMd),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = state.getTitleRes()),
            contentDescription = null
        )

        Text(
            text = stringResource(id = state.getSubtitleRes()),
            modifier = Modifier
                .padding(start = spaceMd),
            style = MaterialTheme.typography.subtitle1
        )
    }
}
