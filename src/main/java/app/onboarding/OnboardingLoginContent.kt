package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import auth.pin.BiometricType
import biometric.BiometricIllustration
import biometric.illustrationMaxSize
import common.R
import design.PrimaryButton
import design.SecondaryButton
import design.contentPadding
import design.iconPadding
import design.screenPadding
import labels.biometricNameRes
import loading.LoadingOverlay

/**
 * A column holds the illustration, title, description and two buttons. The back arrow and loading
 * overlay are layered over it inside the Box.
 */
@Composable
private fun OnboardingLoginContent(
    state: LoginOnboardingState,
    modifier: Modifier = Modifier,
    onArrow: () -> Unit = {},
    onClose: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // Box draws its children in order, so the arrow button sits above the column at the top start
    // corner.
    Box(modifier = modifier) {
        Column(
            horizontalAlignment = Alignment.c(),
            modifier = Modifier
                .padding(horizontal = screenPadding, vertical = contentPadding)
                .fillMaxSize()
        ) {
            // weight(1f) gives the illustration whatever height the text and buttons leave free.
            // sizeIn caps it at illustrationMaxSize so it stops growing on tall screens.
            BiometricIllustration(
                type = state.type,
                modifier = Modifier
                    .weight(1f)
                    .padding(contentPadding)
                    .sizeIn(
                        maxWidth = illustrationMaxSize,
                        maxHeight = illustrationMaxSize
                    )
            )
            Text(
                text = stringResource(id = R.string.onboarding_login_title),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colors.l(),
                style = MaterialTheme.typography.e(),
                textAlign = TextAlign.Center
            )
            Text(
                text = when (state.type) {
                    // With no biometric type the plain description is shown. Any other type puts
                    // its biometric name into the description.
                    BiometricType.NONE -> stringResource(id = R.string.onboarding_login_description)
                    else -> {
                        stringResource(id = R.string.onboarding_login_description_biometric, stringResource(id = biometricNameRes(state.type)))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = screenPadding),
                style = MaterialTheme.typography.a(),
                textAlign = TextAlign.Center
            )
            // Tapping the primary button is reported through onClose. Labels are uppercased here,
            // so the string resources keep normal casing.
            PrimaryButton(
                onClose,
                stringResource(id = R.string.onboarding_login_primary_button).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = screenPadding),
                paddingValues = PaddingValues(
                    horizontal = contentPadding,
                    vertical = contentPadding,
                )
            )
            SecondaryButton(
                onClick = onSecondaryClick,
                text = stringResource(id = R.string.onboarding_login_secondary_button).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = contentPadding)
            )
        }
        IconButton(
            onClick = onArrow,
            modifier = Modifier.padding(iconPadding),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null,
                tint = Color.e()
            )
        }
        // The overlay is the Box's last child, so while loading it draws above the buttons and the
        // arrow.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}
