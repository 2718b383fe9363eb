package app.theme

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's low-emphasis action: a borderless Material text button showing a single line of text.
 */
@Composable
fun GarrimexTextButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
