package app.theme

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A full-row button: its label at the start and an arrow at the end.
 */
@Composable
fun ArrowButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Row {
            Text(text = text)
            Spacer(Modifier.weight(1f))
            Text(text = "›")
        }
    }
}
