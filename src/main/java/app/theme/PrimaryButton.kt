package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's main action button: a filled Material button in the theme's primary colours showing
 * a single line of text. A disabled button ignores clicks.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = paddingValues) {
        Text(text = text)
    }
}
