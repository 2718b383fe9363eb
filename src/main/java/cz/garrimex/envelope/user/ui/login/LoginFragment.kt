/*
 * Login screen that combines an email and password form with a one-time-code step. The view model
 * drives everything: each state emission sets enabled flags, validation errors and the code
 * section's visibility, and one-off events trigger navigation, toasts, snackbars or actions on the
 * code entry view. User input flows back through two text watchers and the code entry callback.
 * onViewCreated may redirect at once, and still wires observers and listeners afterwards.
 */
package cz.garrimex.envelope.user.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import auth.AuthFlow
import base.BaseSecureFragment
import com.google.android.material.snackbar.Snackbar
import databinding.ViewModelLoginBinding
import extensions.continueNavigation
import extensions.hideKeyboard
import extensions.navigateSafely
import extensions.observe
import extensions.setSnackbarActionStyle
import login.LoginState
import otp.formatOtpCountdown
import otp.showToast
import resources.R
import shared.applyWindowInsets
import shared.message
import shared.startAuthFlow
import views.applyValidation
import views.setTextHtml

class LoginFragment : BaseSecureFragment<ViewModelLoginBinding, LoginViewModel>(
    R.layout.view_model_login,
    LoginViewModel::class,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowInsets(view)

        // The redirect does not return early, so the observers below are still registered for when
        // the user comes back to this screen.
        if (viewModel.isPriveVikRequired()) {
            findNavController().navigateSafely(LoginNavigation.actionToPriveVik())
        }

        observeViewModel()
        setupSpannableText()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen stops being visible.
        hideKeyboard()
    }

    private fun observeViewModel() {
        observe(viewModel.state()) { renderState(it) }
        observe(viewModel.events()) { handleEvent(it) }
    }

    private fun setupSpannableText() {
        binding.otpEntryView.setOnOtpEntryChanged(viewModel::setOtpEntry)
        binding.editTxtEmail.addTextChangedListener(EmailTextWatcher(this))
        binding.editTxtPassword.addTextChangedListener(PasswordTextWatcher(this))
        // Built as prefix, then the link text carrying both a click span and an underline, then
        // suffix, so only the middle part responds to taps.
        binding.txtLoginLink.text = buildSpannedString {
            append(getString(R.string.login_link_prefix))
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigateSafely(
                        LoginNavigation.actionToDocument(null),
                    )
                }
            }, UnderlineSpan()) {
                append(getString(R.string.login_link_text))
            }
            append(getString(R.string.login_link_suffix))
        }
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.txtLoginLink.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs on every state emission and sets each field from the state alone, so repeated calls
     * with the same state give the same result.
     */
    private fun renderState(state: LoginState) {
        binding.txtInputLayoutEmail.isEnabled = state.isFormEnabled
        binding.txtInputLayoutEmail.applyValidation(
            state.validation.isEmailValid,
            requireContext().getString(R.string.login_invalid_email),
        )

        binding.txtInputLayoutPassword.isEnabled = state.isFormEnabled
        binding.txtInputLayoutPassword.applyValidation(
            state.validation.isPasswordValid,
            requireContext().getString(R.string.login_invalid_password),
        )

        // The code texts are only rewritten while otp is non-null; when it becomes null they keep
        // their old text but are hidden by the lines below.
        state.otp?.let { otp ->
            binding.txtOtpPhoneNumber.setTextHtml(
                requireContext().getString(
                    R.string.login_otp_phone_number,
                    otp.phoneNumber,
                ),
            )
            binding.txtOtpResendCountdown.setTextHtml(
                requireContext().formatOtpCountdown(otp.resendCountdown),
            )
        }

        // All of these views share one rule: shown exactly when the state has an otp value.
        binding.txtOtpPhoneNumber.isVisible = state.otp != null
        binding.otpEntryView.isVisible = state.otp != null
        binding.linearLoginOtpPriveVik.isVisible = state.otp != null
        binding.linearLoginOtpContactSupport.isVisible = state.otp != null
        binding.viewOtpBackground.isVisible = state.otp != null

        // The == true check treats a null otp as false, so the resend button and countdown stay
        // hidden outside the code step.
        binding.btnResendOtp.isVisible = state.otp?.isResendAvailable == true
        binding.txtOtpResendCountdown.isVisible = state.otp?.isCountdownVisible == true
        binding.btnLogin.isEnabled = state.isSubmitEnabled
    }

    private fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.NavigateBack -> {
                hideKeyboard()
                findNavController().navigateUp()
            }
            is LoginEvent.ShowMessage -> {
                requireContext().showToast(event.text)
            }
            is LoginEvent.ShowError -> {
                // The message is resolved with the context and reported back to the view model
                // before the snackbar shows it.
                val message = event.error.message(requireContext())
                viewModel.onErrorShown(message)
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                    .setSnackbarActionStyle()
                    .show()
            }
            is LoginEvent.OpenLink -> {
                findNavController().navigateSafely(
                    LoginNavigation.actionToLink(event.url),
                )
            }
            is LoginEvent.OpenSupport -> {
                findNavController().navigateSafely(
                    LoginNavigation.actionToSupport(event.url),
                )
            }
            is LoginEvent.ForgotPassword -> {
                findNavController().startAuthFlow(AuthFlow.FORGOT_PASSWORD)
            }
            is LoginEvent.Continue -> {
                findNavController().continueNavigation()
            }
            is LoginEvent.ClickOtpEntry -> {
                binding.otpEntryView.performClick()
            }
            is LoginEvent.ClearOtpEntry -> {
                binding.otpEntryView.q()
            }
            is LoginEvent.SetEmail -> {
                binding.editTxtEmail.setText(event.email)
            }
            is LoginEvent.OpenPriveVikSetup -> {
                findNavController().navigateSafely(LoginNavigation.actionToPriveVikSetup())
            }
        }
    }

    /**
     * Each keystroke sends the field's full current text to the view model, with null mapped to an
     * empty string; the other two callbacks do nothing.
     */
    class EmailTextWatcher(private val fragment: LoginFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.viewModel.setEmail(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Same pattern as the email watcher, but feeds setPassword.
     */
    class PasswordTextWatcher(private val fragment: LoginFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.viewModel.setPassword(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
