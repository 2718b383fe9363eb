/*
 * Renders a permanent exclusion confirmation screen in Compose and chooses what to draw from the
 * passed state. StateContainer dispatches on the state and hands Data to Content. Content lays out
 * a scrolling column with a title, a description, a checkbox row, a confirm button and a cancel
 * button. The checkbox keeps no local state: a click on the row or on the box calls onRowClick, so
 * the caller must supply a new state with isChecked flipped before the box changes. Confirm is
 * enabled only while isChecked is true.
 */
package app.panicbutton.permanentexclusion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.GarrimexTextButton
import app.theme.RedButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceMd
import app.theme.spaceXs
import core.extensions.toDisplayModel
import panicbutton.shared.ErrorScreen
import panicbutton.shared.ThemedProgress
import panicbutton.shared.Progress

/**
 * Draws only the Data state and forwards every interaction through the lambdas, which do nothing
 * by default.
 */
@Composable
private fun Content(
    state: PanicButtonPermanentExclusionState.Data,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = { },
    onCancel: () -> Unit = { },
    onRowClick: () -> Unit = { },
) {
    val model = state.model
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = model.title,
            modifier = Modifier.padding(spaceLg),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = model.description.toDisplayModel(),
            modifier = Modifier.padding(horizontal = spaceLg),
            style = MaterialTheme.typography.body1
        )
        // The whole row toggles the checkbox
        Row(
            modifier = Modifier
                .clickable { onRowClick() }
                .fillMaxWidth()
                .padding(
                    start = spaceXs,
                    end = spaceXs,
                    bottom = spaceMd
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange ignores the new value and calls onRowClick, so a tap on the box and
            // a tap on the row take the same path, and the box always shows state.isChecked.
            Checkbox(
                checked = state.isChecked,
                onCheckedChange = {
                    onRowClick()
                }
            )
            Text(text = model.checkboxLabel)
        }

        // While loading, a progress indicator takes the confirm button's place, so confirm can't
        // be pressed again until isLoading clears; the cancel button stays visible.
        if (state.isLoading) {
            ThemedProgress()
        } else {
            RedButton(
                onClick = onConfirm,
                text = model.confirmText.uppercase(),
                modifier = Modifier
                    .padding(horizontal = spaceLg)
                    .height(largeSize)
                    .fillMaxWidth(), enabled = state.isChecked
            )
        }
        GarrimexTextButton(
            onClick = onCancel,
            text = model.cancelText.uppercase(),
            modifier = Modifier
                .padding(start = spaceLg, end = spaceLg, bottom = spaceLg)
        )
    }
}

@Composable
fun StateContainer(
    state: PanicButtonPermanentExclusionState,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = { },
    onRowClick: () -> Unit = { },
    onCancel: () -> Unit = { },
    onRetry: () -> Unit = { }
) {
    // Error hands its throwable to ErrorScreen, whose click calls onRetry, and Loading shows a
    // full Progress. Any state that matches none of these falls to the else branch and draws
    // nothing.
    when (state) {
        is PanicButtonPermanentExclusionState.Data -> {
            Content(
                state = state,
                modifier = modifier,
                onConfirm = onConfirm,
                onCancel = onCancel,
                onRowClick = onRowClick
            )
        }
        is PanicButtonPermanentExclusionState.Error -> {
            ErrorScreen(
                throwable = state.throwable,
                modifier = modifier,
                onClick = onRetry
            )
        }
        is PanicButtonPermanentExclusionState.Loading -> {
            Progress(
                modifier = modifier
            )
        }
        else -> {}
    }
}
