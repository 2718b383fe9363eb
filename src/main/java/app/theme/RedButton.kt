package app.theme

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button of an irreversible action (blocking play): a filled Material button in red with
 * white text. A disabled button ignores clicks.
 */
@Composable
fun RedButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = red, contentColor = white)
    ) {
        Text(text = text)
    }
}
