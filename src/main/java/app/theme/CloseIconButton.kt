/*
 * Shows the Material close icon in an icon button that calls onClick, with a string resource as
 * its content description for accessibility services.
 */
package app.theme

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.garrimex.hry.R

/**
 * The close cross at the top of a dialog.
 */
@Composable
fun CloseIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The modifier goes to the button, so callers place the whole touch target.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.closeButtonDescription))
    }
}
