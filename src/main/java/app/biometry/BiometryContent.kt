/*
 * Draws a biometry setup screen as a Box holding a padded, centered Column with a close icon
 * button layered over it. The Column stacks an image, then a title and a description that both
 * insert the localized name of the given biometric type, then a primary and an outlined button.
 * The composable keeps no state: its three buttons only call the onContinue, onRetry and onClose
 * lambdas, which do nothing unless the caller passes them.
 */
package app.biometry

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import auth.biometric.actionResId
import auth.pin.BiometricType
import app.theme.PrimaryButton
import app.theme.ButtonStyles.OutlinedActionButton
import common.BiometricStrings
import app.theme.spaceMd
import app.theme.spaceXl
import app.theme.paddingXxs
import app.base2.ResourceIds2

/**
 * The caller's modifier applies only to the outer Box; the Column and the close button build their
 * own modifiers from scratch.
 */
@Composable
fun Content(
    biometricType: BiometricType,
    modifier: Modifier = Modifier,
    onContinue: () -> Unit = {},
    onRetry: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Box draws its children in order, so the IconButton declared after the Column sits above it,
    // at the Box's default top-start alignment.
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spaceXl, vertical = spaceMd)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the image all the height left after the texts and buttons, while
            // sizeIn keeps it within contentHeight on both axes, so on a tall screen the slot
            // grows but the image stops at 250dp.
            BiometryImage(
                modifier = Modifier
                    .weight(1f)
                    .padding(spaceMd)
                    .sizeIn(maxWidth = contentHeight, maxHeight = contentHeight),
                biometryType = biometricType
            )

            // The biometric type's name is resolved first and passed as the format argument of the
            // title string.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(ResourceIds2.biometryTitle, stringResource(BiometricStrings.nameRes(biometricType))),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceXl),
                text = stringResource(ResourceIds2.biometryDescription, stringResource(BiometricStrings.nameRes(biometricType))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // The label puts the type's action string into the button template and uppercases the
            // whole result.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceXl),
                onClick = onContinue,
                text = stringResource(ResourceIds2.biometryPrimaryButton, stringResource(biometricType.actionResId()))
                    .uppercase(),
                paddingValues = PaddingValues(spaceMd, spaceMd)
            )

            OutlinedActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceMd),
                onClick = onRetry,
                text = stringResource(ResourceIds2.biometrySecondaryButton).uppercase()
            )
        }

        IconButton(
            modifier = Modifier.padding(paddingXxs),
            onClick = onClose
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Upper bound for both the width and the height of the biometry image.
 */
val contentHeight: Dp = 250.dp
