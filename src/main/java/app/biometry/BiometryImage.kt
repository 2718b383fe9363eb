/*
 * Chooses and draws a biometric illustration. BiometryImage maps a BiometricType onto
 * FaceBiometryImage or FingerPrintImage, and both build the same layout: a Box given the caller's
 * modifier, holding a full-width background with a smaller foreground icon centred over it. Only
 * the foreground drawable differs between the two.
 */
package app.biometry

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import auth.pin.BiometricType
import cz.garrimex.hry.R

@Composable
fun BiometryImage(biometryType: BiometricType, modifier: Modifier = Modifier) {
    when (biometryType) {
        BiometricType.IRIS, BiometricType.FACE -> {
            FaceBiometryImage(modifier)
        }

        // Generic, fingerprint and NONE all fall back to the fingerprint picture, so NONE still
        // shows an image.
        BiometricType.GENERIC, BiometricType.FINGERPRINT, BiometricType.NONE -> {
            FingerPrintImage(modifier)
        }

        else -> {
            // Any other type shows no image
        }
    }
}

@Composable
private fun BiometryImageBackground(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.imgBiometryBackground),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
private fun BoxScope.BiometryImageForeground(@DrawableRes drawableId: Int) {
    // Half the Box width, centred over the background; align is why this needs the BoxScope
    // receiver.
    Image(
        painter = painterResource(id = drawableId),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .align(Alignment.Center)
    )
}

@Composable
fun FaceBiometryImage(
    modifier: Modifier = Modifier
) {
    // Box draws children in order, so the background must come first or it would cover the icon.
    Box(
        modifier = modifier,
        content = {
            BiometryImageBackground(Modifier.fillMaxWidth())
            BiometryImageForeground(R.drawable.imgFacialRecognition)
        }
    )
}

@Composable
fun FingerPrintImage(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        content = {
            BiometryImageBackground(Modifier.fillMaxWidth())
            BiometryImageForeground(R.drawable.imgFingerprintEmpty)
        }
    )
}
