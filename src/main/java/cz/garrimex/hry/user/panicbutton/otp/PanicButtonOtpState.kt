package cz.garrimex.hry.user.panicbutton.otp

import app.screens.models.Otp

sealed interface PanicButtonOtpState {

    data object Progress : PanicButtonOtpState

    data class Error(val throwable: Throwable) : PanicButtonOtpState

    data class Content(
        val otp: Otp,
        val countdown: Int?,
        val enteredValue: String,
        val loadingOverlayVisible: Boolean,
    ) : PanicButtonOtpState {

        // The entered code is complete once it has six characters
        val isComplete = enteredValue.length == 6

    }
}
