/*
 * Lays out the splash screen as a centered column. The logo sits at the top, padded down by
 * maxSize. Below it come a flexible spacer and, when imageUrl is non-null, a clickable banner
 * image that Coil loads and that calls onClick.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import cz.garrimex.hry.R
import app.theme.maxSize
import app.theme.spaceXl

@Composable
fun SplashScreenContent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Logo
        Image(
            painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.padding(top = maxSize),
        )

        // The spacer and the banner both take weight 1f, so they split the remaining height
        // equally. With no banner, the spacer takes all of it and the logo stays at the top.
        Spacer(Modifier.weight(1f))

        // Banner
        imageUrl?.let {
            AsyncImage(
                model = it,
                null,
                modifier = Modifier
                    .padding(all = spaceXl)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onClick() },
            )
        }
    }
}
