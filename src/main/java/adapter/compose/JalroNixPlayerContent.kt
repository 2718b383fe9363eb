/*
 * Draws one row of the week's highest-wins list inside JalroNixContainer, whose corners come from
 * the player's getShapeAppearance(), so neighbouring rows join into one card. Position, name and
 * formatted win sit on one vertically centred line, all three in the same weight.
 */
package adapter.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.spaceMd
import app.theme.spaceXs
import cz.garrimex.hry.R
import extensions.toFormattedBalanceCzk
import jalronix.JalroNixPlayer

/**
 * One player of the week's highest wins: rank, name and win. The top three ranks and the player's
 * own row are bold; a player without a name shows as anonymous.
 */
@Composable
fun JalroNixPlayerContent(
    item: JalroNixPlayer,
    modifier: Modifier = Modifier,
) {
    val weight = if (item.isInTopThree() || item.isActivePlayer) FontWeight.Bold else FontWeight.Normal
    // innerModifier is the container's fillMaxWidth, padded here so the row spans the card.
    JalroNixContainer(item.getShapeAppearance(), modifier) { innerModifier ->
        Row(
            modifier = innerModifier.padding(horizontal = spaceMd, vertical = spaceXs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Position 3 shows as "3.".
            Text(text = "${item.position}.", fontWeight = weight, style = MaterialTheme.typography.body1)
            // weight(1f) gives the name all the width left after rank and win, so a long name ends
            // in an ellipsis instead of pushing the win out.
            Text(
                text = item.name ?: stringResource(R.string.jalronixAnonymous),
                modifier = Modifier.padding(horizontal = spaceMd).weight(1f),
                fontWeight = weight,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
            )
            Text(text = item.winCzk.toFormattedBalanceCzk(), fontWeight = weight, style = MaterialTheme.typography.body1)
        }
    }
}
