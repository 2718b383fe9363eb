/*
 * Runs the login screen: on view creation it either redirects to the priveVik destination or
 * records the screen switch, then subscribes to the view model's event streams and builds the help
 * text. Events drive navigation, keyboard hiding and error reporting through a snackbar plus
 * error-page tracking. currentScreenData is set in onCreate, before any observer that reads it.
 */
package cz.garrimex.hry.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import app.otp.bind
import com.google.android.material.snackbar.Snackbar
import common.ErrorTextProvider
import core.extensions.enableMultiLine
import core.extensions.ensureDestinationPopped
import core.extensions.navigateSafely
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.hry.tracking.model.trackingpoint.LoginType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBindingBase
import app.util.hideKeyboard
import extensions.navigateSafely
import extensions.navigateToWidget
import javax.inject.Inject
import listener.OnOtpEntryChangedListener
import reports.showErrorDialog
import mirazo.DefaultMiraZoData
import mirazo.ErrorPageTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.screenName
import app.utils.UrlBuilder

@AndroidEntryPoint
class LoginFragment :
    LoginHiltFragment<LoginBindingBase, LoginViewModel>(
        R.layout.fragment_login,
        LoginViewModel::class,
    ),
    MiraZoListener {
    @Inject
    override lateinit var tracker: Tracker

    /**
     * Lateinit and assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var currentScreenData: MiraZoData

    @Inject
    lateinit var urlBuilder: UrlBuilder

    @SuppressLint("ShowToast")
    private fun observeViewModel() {
        // A password reset request opens the widget registered as forgotpassword.
        observeEvent(viewModel.passwordResetEvents) {
            findNavController().navigateToWidget("forgotpassword")
        }

        observeEvent(viewModel.loginEvents) {
            hideKeyboard(this@LoginFragment)
        }

        observeEvent(viewModel.registrationSession) {
            val directions = LoginFragmentDirections.actionFromSession(it)
            findNavController().navigateSafely(directions)
        }

        // Email, password and phone number from the emitted state are passed, in that order, as
        // the reset action's arguments.
        observeEvent(viewModel.passwordResetState) {
            val directions = LoginFragmentDirections.actionToPasswordReset(
                it.email,
                it.password,
                it.phoneNumber,
            )
            findNavController().navigateSafely(directions)
        }

        // The login is tracked with the EMAIL type before the outcome is checked, so both success
        // and failure are recorded.
        observeEvent(viewModel.loginResults) { isSuccess ->
            tracker.trackLogin(currentScreenData, LoginType.EMAIL)
            findNavController().apply {
                if (isSuccess) {
                    navigateSafely(R.id.loginSuccess)
                } else {
                    // On failure no new destination is opened; ensureDestinationPopped is called
                    // on the nav controller instead.
                    ensureDestinationPopped()
                }
            }
        }

        observeEvent(viewModel.errors) { throwable ->
            val ctx = requireContext()
            val errorMessage = ErrorTextProvider.textFor(throwable, ctx)
            // Error-page tracking receives the same text the snackbar shows for this throwable.
            trackFragmentSwitch(ErrorPageTrackingData(buildScreenInfo(), errorMessage))

            Snackbar
                .make(
                    requireView(),
                    errorMessage,
                    Snackbar.LENGTH_LONG,
                ).enableMultiLine()
                .show()
        }

        bind(this, binding.otpEntryView, viewModel)

        observeEvent(viewModel.navigationEvents) {
            // A navigation event becomes a programmatic click on the OTP entry view, so that
            // view's own click handling runs.
            binding.otpEntryView.performClick()
        }

        showErrorDialog(viewModel)
    }

    private fun setupViews() {
        binding.otpEntryView.apply {
            // OTP edits are forwarded to the view model's setOptEntry through this listener.
            onOtpEntryChanged = OnOtpEntryChangedListener(viewModel::setOptEntry)
        }

        // part without the link
        val helpMessageFirstPartText = getString(R.string.helpInfoStart)
        // Assembled as start, link, end, with click and underline spans on the link only; a
        // 10-character start and 5-character link give spans over [10, 15).
        val linkedText =
            SpannableStringBuilder().apply {
                append(helpMessageFirstPartText)

                val clickableLink =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            findNavController().navigateSafely(LoginFragmentDirections.actionToChat())
                        }
                    }

                val underlineSpan = UnderlineSpan()

                // link itself
                val linkPart = getString(R.string.helpInfoLink)

                // Length is read before appending the link, so the spans begin exactly at its
                // first character.
                val linkStart = length

                append(linkPart)

                // With an exclusive end, text appended after the link does not inherit the span,
                // so the ending part stays plain.
                setSpan(clickableLink, linkStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                setSpan(underlineSpan, linkStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val helpMessageLastPartText = getString(R.string.helpInfoEnd)

                append(helpMessageLastPartText)
            }

        binding.textOne.apply {
            text = SpannedString(linkedText)
            // LinkMovementMethod routes touches to the ClickableSpan; without it the link would
            // not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun buildScreenInfo() = screenName("login", VerticalCode.NO_VERTICAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here rather than in onViewCreated, so it exists before any tracking or login
        // observer reads it.
        currentScreenData = DefaultMiraZoData(buildScreenInfo(), ScreenType.LOGIN)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With PriveVik active, the fragment navigates away and skips screen tracking. Observers
        // and views are still set up below.
        if (viewModel.isPriveVikActive()) {
            findNavController().navigateSafely(R.id.priveVikDestination)
        } else {
            trackFragmentSwitch()
        }

        observeViewModel()
        setupViews()
    }
}
