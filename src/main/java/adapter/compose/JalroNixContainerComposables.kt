package adapter.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the lambda as a single instance created with the object.
 */
object JalroNixContainerComposables {

    // Empty content that ignores the given modifier.
    val lambda1: @Composable (Modifier) -> Unit = {}

}
