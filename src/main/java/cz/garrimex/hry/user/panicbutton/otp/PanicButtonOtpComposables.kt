/*
 * Renders the panic-button OTP screen from a PanicButtonOtpState. A Content state shows a message,
 * a native OtpEntryView, a resend control and a confirm button. An Error state shows ErrorScreen,
 * and any other state shows a progress indicator. User actions go up through callbacks, and the
 * typed code comes back through the state's enteredValue, so these composables keep no state of
 * their own besides scroll position.
 */
package cz.garrimex.hry.user.panicbutton.otp

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

import cz.garrimex.core.view.OtpEntryView

import cz.garrimex.hry.R
import app.theme.PrimaryButton
import app.theme.largeSize
import app.theme.spaceLg
import app.theme.spaceXs
import core.extensions.toDisplayModel
import listener.OnOtpEntryChangedListener
import panicbutton.shared.ErrorScreen
import panicbutton.shared.Progress
import panicbutton.shared.SemiTransparentProgress

@Composable
internal fun StateContainer(
	state: PanicButtonOtpState,
	modifier: Modifier = Modifier,
	onOtpChange: (String) -> Unit = {},
	onResendClick: () -> Unit = {},
	onSubmitClick: () -> Unit = {},
	onError: () -> Unit = {}
) {
	// The else branch catches every state that is neither Content nor Error, so any other state
	// type falls back to Progress.
	when (state) {
		is PanicButtonOtpState.Content -> Content(
			modifier = modifier,
			content = state,
			onOtpChange = onOtpChange,
			onResendClick = onResendClick,
			onSubmitClick = onSubmitClick,
		)
		is PanicButtonOtpState.Error -> ErrorScreen(
			modifier = modifier,
			throwable = state.throwable,
			onClick = onError,
		)
		else -> Progress(modifier)
	}
}

@Suppress("LongMethod")
@Composable
private fun Content(
	content: PanicButtonOtpState.Content,
	modifier: Modifier = Modifier,
	onOtpChange: (String) -> Unit = {},
	onResendClick: () -> Unit = {},
	onSubmitClick: () -> Unit = {},
) {
	val otp = content.otp
	Box(
		modifier = modifier.fillMaxSize(),
		contentAlignment = Alignment.Center
	) {
		Column(
			modifier = Modifier.verticalScroll(rememberScrollState()),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				text = otp.message.toDisplayModel(),
				style = MaterialTheme.typography.h1,
				modifier = Modifier.padding(start = spaceLg, top = spaceLg, end = spaceLg),
				textAlign = TextAlign.Center
			)
			// The factory builds the view and wires its listener when the view is created. Update
			// runs again on recomposition and pushes content.enteredValue into the view, so the
			// shown digits follow the state rather than the view's own input.
			AndroidView(factory = { context: Context ->
				val entryView: OtpEntryView = OtpEntryView(context)
				entryView.onOtpEntryChanged = OnOtpEntryChangedListener { entry ->
					onOtpChange.invoke(entry)
				}
				entryView
			},
				modifier = Modifier.fillMaxWidth(),
				update = {
					it.setOptText(content.enteredValue)
				})

			// A non-null countdown replaces the resend button. ResendCountdownText returns Unit,
			// so the let result is never null and the elvis branch runs only when countdown is
			// null.
			content.countdown?.let { countdownValue ->
				ResendCountdownText(
					seconds = countdownValue
				)
			} ?: ResendButton(
				text = content.otp.resendOtpText,
				onClick = onResendClick
			)

			// Submitting is possible only while content.isComplete is true, and the label is
			// uppercased here whatever its stored case.
			PrimaryButton(
				modifier = Modifier
					.padding(start = spaceLg, top = spaceLg, end = spaceLg)
					.height(largeSize)
					.fillMaxWidth(),
				enabled = content.isComplete,
				text = otp.confirmButton.uppercase(),
				onClick = onSubmitClick
			)
		}

		// It is drawn after the Column inside the Box, so while loadingOverlayVisible is true the
		// overlay covers the form.
		if (content.loadingOverlayVisible) {
			SemiTransparentProgress()
		}
	}
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ResendCountdownText(
	seconds: Int,
	modifier: Modifier = Modifier,
) {
	// The seconds value both picks the plural form and fills the format argument. For example, 30
	// selects the form for 30 and inserts 30.
	val stringForCountdown = pluralStringResource(R.plurals.resend_countdown, seconds, seconds)
	Text(
		modifier = modifier.padding(spaceLg),
		text = stringForCountdown.toDisplayModel(),
		textAlign = TextAlign.Center
	)
}

@Composable
private fun ResendButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
	// The text and icon share the secondaryVariant tint. The icon has no content description
	// because the text already labels the button.
	TextButton(onClick = onClick, modifier = modifier.padding(top = spaceLg)) {
		Text(
			text = text.uppercase(),
			color = MaterialTheme.colors.secondaryVariant,
			style = MaterialTheme.typography.h1
		)
		Icon(
			painter = painterResource(R.drawable.ic_resend),
			contentDescription = null,
			modifier = Modifier.padding(spaceXs),
			tint = MaterialTheme.colors.secondaryVariant
		)
	}
}
