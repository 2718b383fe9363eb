/*
 * Draws a horizontal banner: a crown illustration, then a small connector shaped by triangleShape,
 * then a rounded bubble in the secondary colour. The bubble holds a header text, a bonus button
 * and a close button pinned to its top-end corner. The two click lambdas are passed straight to
 * the buttons, and the composable keeps no state of its own.
 */
package adapter.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.PrimaryButton
import app.theme.spaceMd
import app.theme.spaceSm
import app.theme.triangleShape
import cz.garrimex.hry.R
import java.util.Locale

/**
 * Only the outer Row uses modifier, while each child builds its own from a fresh Modifier.
 */
@Composable
fun VeldaViaContent(
    closeClicked: () -> Unit,
    bonusClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.illustration_crown),
            contentDescription = null,
        )

        // Padding comes before background, so the start gap stays unpainted and only the
        // spaceMd by spaceSm bar is coloured.
        Spacer(
            modifier = Modifier
                .padding(start = spaceMd)
                .background(
                    color = MaterialTheme.colors.secondary,
                    shape = triangleShape,
                )
                .size(spaceMd, spaceSm),
        )

        // weight(1f) gives the bubble all the width left over after the crown and the connector,
        // so the bubble grows and shrinks with the available width.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = MaterialTheme.colors.secondary,
                    shape = MaterialTheme.shapes.medium,
                ),
        ) {
            // Children of the Box are stacked, and this Row is drawn before the IconButton, so the
            // close button sits on top of the Row's corner.
            Row(
                modifier = Modifier.padding(spaceSm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header and the button both use weight(1f), so each gets half of the width
                // left inside the spaceSm padding.
                Text(
                    text = stringResource(R.string.free_bonus_header),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h3,
                )

                // The label is uppercased with Locale.ROOT, so the result does not change with the
                // device language.
                PrimaryButton(
                    onClick = bonusClicked,
                    text = stringResource(R.string.free_bonus_button).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = spaceSm),
                )
            }

            IconButton(
                onClick = closeClicked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(bannerPadding),
            ) {
                // The icon is always tinted white. Unlike the crown, it has a description, so
                // screen readers announce it.
                Icon(
                    painter = painterResource(R.drawable.free_spin_icon),
                    contentDescription = stringResource(R.string.headline_production_bonus_icon_description),
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * This value is the 28.dp width and height of the close button, and that is its only use here.
 */
private val bannerPadding = 28.dp
