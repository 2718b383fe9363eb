/*
 * Turns the CMS responses of the panic-button flow into the models its screens show. Mapping goes
 * field by field, with a few renames such as text to message or description and the button texts
 * to labels. The mapper holds no state, so one instance can serve every call.
 */
package app.mapper

import app.response.CountdownPopupResponse
import app.response.IntroPopupResponse
import app.response.KenticoLoginResponse
import app.response.PinPopupResponse
import app.response.RestrictionPopupOptionResponse
import app.response.RestrictionPopupResponse
import app.response.RvoBlockedPopupResponse
import app.response.RvoPopupResponse
import app.screens.models.Countdown
import app.screens.models.ExclusionPeriod
import app.screens.models.Intro
import app.screens.models.LongExclusion
import app.screens.models.Otp
import app.screens.models.PermanentExclusionModel
import app.screens.models.PermanentlyExcludedModel
import app.screens.models.ZalneNia
import kotlin.time.Duration

/**
 * Maps the panic button CMS texts to the screen models. Countdowns get the remaining time both as
 * whole seconds and split into days, hours and minutes.
 */
internal class Mapper {

    /**
     * The intro's text becomes the message; the two button texts keep their roles.
     */
    fun mapIntro(response: IntroPopupResponse): Intro = Intro(
        title = response.title,
        message = response.text,
        blockButton = response.blockButtonText,
        cancelButton = response.cancelButtonText
    )

    /**
     * toComponents splits the Duration into whole days (a Long, narrowed with toInt), hours and
     * minutes, dropping seconds and nanoseconds. Whole seconds go into countdownInSeconds.
     * Example: 90061 s gives 1 day, 1 hour, 1 minute and countdownInSeconds 90061.
     */
    fun mapCountdown(response: CountdownPopupResponse, remaining: Duration): Countdown =
        remaining.toComponents { days, hours, minutes, _, _ ->
            Countdown(
                title = response.title,
                topText = response.topText,
                bottomText = response.bottomText,
                countdownText = response.countdownText,
                nextButton = response.nextButtonText,
                okButton = response.okButtonText,
                countdownInSeconds = remaining.inWholeSeconds,
                countdownDays = days.toInt(),
                countdownHours = hours,
                countdownMinutes = minutes
            )
        }

    /**
     * Same split as mapCountdown, for the login block screen, which carries an info link and its
     * button instead of a next button.
     */
    fun mapZalneNia(response: KenticoLoginResponse, remaining: Duration): ZalneNia =
        remaining.toComponents { days, hours, minutes, _, _ ->
            ZalneNia(
                title = response.title,
                topText = response.topText,
                bottomText = response.bottomText,
                countdownText = response.countdownText,
                infoButtonLink = response.infoButtonLink,
                infoButton = response.infoButtonText,
                okButton = response.okButtonText,
                countdownInSeconds = remaining.inWholeSeconds,
                countdownDays = days.toInt(),
                countdownHours = hours,
                countdownMinutes = minutes
            )
        }

    /**
     * Each option becomes one ExclusionPeriod in the same order; an empty options list gives no
     * periods.
     */
    fun mapPeriods(
        response: RestrictionPopupResponse,
        options: List<RestrictionPopupOptionResponse>
    ): LongExclusion = LongExclusion(
        title = response.title,
        topText = response.topText,
        bottomText = response.bottomText,
        nextButton = response.nextButtonText,
        blockButton = response.blockButtonText,
        periods = options.map { ExclusionPeriod(unit = it.unit, duration = it.duration, text = it.text) }
    )

    /**
     * The e-mail the code was sent to takes the place of {email} in the text.
     */
    fun mapOtp(response: PinPopupResponse, email: String): Otp = Otp(
        message = response.text.replace("{email}", email),
        otpNotSentText = response.pinNotSentText,
        incorrectOtpText = response.pinIncorrectText,
        expiredOtpText = response.pinExpiredText,
        resendOtpText = response.resendText,
        resendOtpIntervalSeconds = response.resendInterval,
        confirmButton = response.confirmButtonText
    )

    /**
     * For the permanent exclusion dialog the text becomes the description and the back button text
     * the cancel label.
     */
    fun mapPermanent(response: RvoPopupResponse): PermanentExclusionModel = PermanentExclusionModel(
        title = response.title,
        description = response.text,
        checkboxLabel = response.checkboxText,
        confirmText = response.blockButtonText,
        cancelText = response.backButtonText
    )

    /**
     * The blocked dialog takes only a title, a message and the OK button text.
     */
    fun mapPermanentlyExcluded(response: RvoBlockedPopupResponse): PermanentlyExcludedModel =
        PermanentlyExcludedModel(
            title = response.title,
            message = response.text,
            buttonText = response.okButtonText
        )
}
