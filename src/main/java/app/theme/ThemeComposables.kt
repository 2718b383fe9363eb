/*
 * Keeps composable lambdas for use as slot content: an icon from button_icon and a padded column
 * with one of each app button style.
 */
package app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import resources.R

internal object ThemeComposables {
    val iconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.button_icon), null)
    }

    val buttonsContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(spaceMd),
            verticalArrangement = Arrangement.spacedBy(spaceMd)
        ) {
            // Click handlers are empty, so presses do nothing.
            AppOutlinedButton({}, "OutlinedButtonAccent", Modifier.fillMaxWidth())
            AppButton({}, "ButtonPrimary", Modifier.fillMaxWidth())
            AppTextButton({}, "TextButtonApp", Modifier.fillMaxWidth())
            ArrowButton("ArrowButton")
        }
    }
}
