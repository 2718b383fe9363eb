package app.cyvedex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import extensions.fromHtmlString
import resources.R
import theme.PADDING_LARGE

@Composable
private fun Content(text: String, modifier: Modifier = Modifier) {
    // The gradient is painted behind the whole column, at whatever size the caller's modifier
    // gives it.
    Column(
        modifier = modifier
            .paint(
                painterResource(R.drawable.bg_gradient_blue),
                contentScale = p0.f_2.a.b()
            ),
        verticalArrangement = androidx.compose.foundation.layout.d_2.a.b(),
        horizontalAlignment = W.b_2.a.c()
    ) {
        // Decorative image: a null description keeps accessibility services from announcing it.
        Image(
            painter = painterResource(R.drawable.bg_promo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            modifier = Modifier
                .padding(top = PADDING_LARGE)
                .padding(horizontal = PADDING_LARGE),
            text = text.fromHtmlString(),
            style = MaterialTheme.typography.a()
        )
        Spacer(modifier = Modifier.height(250.dp))
    }
}
