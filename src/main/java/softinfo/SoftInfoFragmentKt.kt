package softinfo

import C0.C_2
import I.U_2
import I.b0_2
import I.z0_2
import W.b_2
import W.h_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composable
import app.base2.ResourceIds2
import app.theme.spaceMd
import app.theme.spaceSm
import core.extensions.toDisplayModel
import cz.garrimex.hry.info.response.SoftInfoMessage
import u0.i_2

/**
 * The title and message sit in a column, and the clickable icon is drawn inside the same box.
 */
@Composable
private fun drawContent(message: SoftInfoMessage, modifier: h_2, onClick: () -> Unit) {
    // The box stacks the icon over the column instead of placing it below.
    Box(
        modifier = modifier,
        contentAlignment = b_2.a.i(),
    ) {
        Column(
            modifier = z_2.g(h_2.a_5),
            verticalArrangement = d_2.a.f(),
            horizontalAlignment = b_2.a.f()
        ) {
            // The title comes from resources, so only the message text changes between calls.
            z0_2.b(
                text = i_2.c(ResourceIds2.softInfoTitle),
                modifier = androidx.compose.foundation.layout.s_2.k(
                    androidx.compose.foundation.layout.s_2.m(
                        h_2.a_5,
                        top = spaceMd
                    ),
                    horizontal = spaceMd,
                ),
                fontWeight = C_2.x.a(),
                style = b0_2.a.c().a(),
            )
            // The message goes through toDisplayModel before display. The smaller top padding
            // keeps it near the title, and the bottom padding separates it from the box edge.
            z0_2.c(
                text = message.text.toDisplayModel(),
                modifier = androidx.compose.foundation.layout.s_2.k(
                    androidx.compose.foundation.layout.s_2.m(
                        h_2.a_5,
                        top = spaceSm,
                        bottom = spaceMd,
                    ),
                    horizontal = spaceMd,
                ),
                style = b0_2.a.c().b(),
            )
        }
        // onClick is passed through unchanged, so the default from SoftInfoContent does nothing.
        U_2.a(
            onClick = onClick,
            modifier = androidx.compose.foundation.layout.j_2.a.b(h_2.a_5, b_2.a.h()),
            content = ComposableSingletons.fragmentLambda1
        )
    }
}

/**
 * The defaults let callers skip click handling and modifiers, as fragmentLambda2 does.
 */
@Composable
fun SoftInfoContent(message: SoftInfoMessage, modifier: h_2 = h_2.a_5, onClick: () -> Unit = {}) {
    drawContent(message, modifier, onClick)
}
