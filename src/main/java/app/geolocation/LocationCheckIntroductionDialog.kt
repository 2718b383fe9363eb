/*
 * Stateless Compose screen that passes the close button's click to onDismiss and the confirm
 * button's click to onConfirm, leaving their meaning to the caller. Children stack from the top
 * and are centred horizontally, so the on-screen order matches the order in the code.
 */
package app.geolocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cz.garrimex.hry.R
import app.theme.CloseIconButton
import app.theme.PrimaryButton
import app.theme.largeSize
import app.theme.spaceLg

/** Introduces the location check with a close button, a title, an image, a description and a confirm button. */
@Composable
fun LocationCheckIntroductionScreen(
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The full-width row with End arrangement pushes the close button to the right edge while the
    // rest of the column stays centred.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.End,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      CloseIconButton(onClick = onDismiss, modifier = Modifier)
    }

    Text(
      text = stringResource(R.string.location_check_intro_title),
      style = MaterialTheme.typography.h6,
    )

    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(painterResource(R.drawable.location_check_intro_image), contentDescription = null)

    Text(
      text = stringResource(R.string.location_check_intro_description),
      modifier = Modifier.padding(horizontal = spaceLg),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.body1,
    )

    // The label is upper-cased at runtime, so it appears in capitals however the string resource
    // is written.
    PrimaryButton(
      onConfirm,
      stringResource(R.string.location_check_intro_confirm).uppercase(),
      Modifier.padding(spaceLg).fillMaxWidth().height(largeSize),
    )
  }
}
