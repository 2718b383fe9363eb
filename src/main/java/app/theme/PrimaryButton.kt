package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's main action button: a filled Material button in the theme's primary colours showing
 * a single line of text.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding
) {
    Button(onClick = onClick, modifier = modifier, contentPadding = paddingValues) {
        Text(text = text)
    }
}
