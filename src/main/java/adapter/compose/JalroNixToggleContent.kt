/*
 * Shows a toggle button in the bottom position of a JalroNixContainer for an optional
 * JalroNixToggle. Reading itemState.value here makes the composable recompose whenever that state
 * changes. A click passes the negated isExpanded to onToggle and changes nothing itself, so the
 * label flips only after the caller writes a new value into itemState.
 */
package adapter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.spaceMd
import app.theme.spaceXs
import cz.garrimex.hry.R
import jalronix.JalroNixPosition
import jalronix.JalroNixToggle

@Composable
fun JalroNixToggleContent(
    itemState: State<JalroNixToggle?>,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = { }
) {
    // When the value is null nothing is emitted, not even the container.
    val item = itemState.value ?: return
    JalroNixContainer(
        position = JalroNixPosition.BOTTOM,
        modifier = modifier
    ) { innerModifier ->

        TextButton(
            onClick = { onToggle(!item.isExpanded) },
            modifier = innerModifier
        ) {
            // uppercase() applies to the result of the whole if, so both labels are shown
            // upper-cased, using the invariant locale rather than the device's.
            val text = if (item.isExpanded) {
                stringResource(id = R.string.labelExpanded)
            } else {
                stringResource(id = R.string.labelCollapsed)
            }.uppercase()

            Text(
                text = text,
                modifier = Modifier
                    .padding(start = spaceMd)
                    .padding(vertical = spaceXs),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            Icon(
                painter = painterResource(id = R.drawable.toggleIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = spaceXs),
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
