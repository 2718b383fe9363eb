package app.theme

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's button styles that are not the main action button.
 */
object ButtonStyles {

    /**
     * A secondary action: an outlined Material button showing a single line of text.
     */
    @Composable
    fun OutlinedActionButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) {
        OutlinedButton(onClick = onClick, modifier = modifier) {
            Text(text = text)
        }
    }
}
