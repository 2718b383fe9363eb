/*
 * Runs the reset-password screen. It sends the OTP and the two password fields to the view model
 * and redraws the views from every state the view model emits. One-off events show a snackbar or
 * toast, clear the OTP, or navigate. The navigation args give both the view model's parameters and
 * the phone number in the description. The requirements list is collected as its own slice of
 * state, so the adapter is resubmitted only when that list changes, while the full state drives
 * everything else.
 */
package cz.garrimex.envelope.user.passwordreset

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import base.BaseSecureFragment
import com.google.android.material.snackbar.Snackbar
import common.applyInsets
import common.formatMessage
import core.R as CoreR
import databinding.ResetPasswordBinding
import extensions.attachSnackbar
import extensions.clearBindings
import extensions.navigateToDestination
import extensions.navigateWithDirections
import extensions.observe
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resetpassword.PasswordMatch
import resetpassword.Requirement
import resetpassword.RequirementsAdapter
import resetpassword.ResetPasswordArgs
import resetpassword.ResetPasswordState
import resetpassword.setClickableSpan
import utils.formatCountdown
import utils.showToast
import views.setErrorMessage
import views.setErrorStyle
import views.setStyledText

class ResetPasswordFragment : BaseSecureFragment<ResetPasswordBinding, ResetPasswordViewModel>(
    R.layout.fragment_reset_password,
    ResetPasswordViewModel::class
) {

    private val args: ResetPasswordArgs by navArgs()

    /**
     * Koin passes args.parameters to the view model, so the view model's logic and the description
     * text use the same navigation parameters.
     */
    override val viewModel: ResetPasswordViewModel by viewModel { parametersOf(args.parameters) }

    // First entry describes matching passwords, the last one differing passwords.
    private val requirements by lazy {
        // updatePasswordMatchInfo takes first() for a match and last() for a mismatch, so
        // reordering or adding entries changes which requirement is shown.
        listOf(
            Requirement(
                icon = R.drawable.ic_password_match,
                text = R.string.passwords_match,
                color = R.color.password_match
            ),
            Requirement(
                icon = R.drawable.ic_password_mismatch,
                text = R.string.passwords_mismatch,
                color = R.color.password_mismatch
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(view)
        setupDescription()
        setupRequirementsList()
        observeViewModel()
        // This runs after the listeners and collectors are in place and clicks the OTP entry
        // programmatically, as a user tap would.
        performOtpClick()
    }

    private fun performOtpClick() {
        with(binding) {
            otpEntry.performClick()
        }
    }

    private fun setupRequirementsList() {
        with(binding) {
            val adapter = RequirementsAdapter()
            recyclerPasswordRequirements.adapter = adapter
            recyclerPasswordRequirements.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, resubmitting the list redraws the rows without change
            // animations.
            recyclerPasswordRequirements.itemAnimator = null
            // distinctUntilChanged drops emissions whose requirements equal the previous list.
            // Typing that changes only other state fields therefore never calls submitList again.
            observe(
                viewModel.state
                    .map { it.requirements }
                    .distinctUntilChanged()
            ) {
                list ->
                showRequirements(requirementsAdapter = adapter, requirements = list)
            }
        }
    }

    private fun showRequirements(
        requirementsAdapter: RequirementsAdapter,
        requirements: List<Requirement>
    ) {
        requirementsAdapter.submitList(requirements)
    }

    private fun setupDescription() {
        with(binding) {
            // Tapping the contact-support span navigates to the support destination with a null
            // argument.
            val clickAction = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigateWithDirections(
                        ResetPasswordFragmentDirections.contactSupport(null)
                    )
                }
            }

            // The phone number from the navigation parameters is inserted into the otp_description
            // string before styling.
            textOtpDescription.setStyledText(
                requireContext().getString(R.string.otp_description, args.parameters.phoneNumber)
            )

            // Each input pushes its current value to the view model on every change. orEmpty turns
            // a null Editable into an empty string, so the setters always receive a String.
            otpEntry.setOnOtpEntryChanged(viewModel::setOtpEntry)
            textInputEditTextNewPassword.addTextChangedListener(
                afterTextChanged = { editable ->
                    viewModel.setNewPassword(editable?.toString().orEmpty())
                }
            )
            editTextRepeatPassword.addTextChangedListener(
                afterTextChanged = { editable ->
                    viewModel.setRepeatPassword(editable?.toString().orEmpty())
                }
            )

            textContactSupport.setClickableSpan(clickAction)
        }
    }

    private fun observeViewModel() {
        observe(viewModel.events) { event -> handleEvent(event) }
        observe(viewModel.state) { state -> renderState(state) }
    }

    private fun renderState(state: ResetPasswordState) {
        with(binding) {
            // The resend button and the countdown are shown or hidden separately by the otp flags.
            // The countdown text is reformatted on every state, even while it is hidden.
            buttonResendCode.isVisible = state.otp.canResend
            textOtpResendCountdown.setStyledText(
                requireContext().formatCountdown(state.otp.seconds)
            )
            textOtpResendCountdown.isVisible = state.otp.showCountdown

            textNewPasswordHeader.setErrorStyle(state.newPasswordError)
            textInputLayoutNewPassword.setErrorMessage(state.newPasswordError, " ")

            recyclerPasswordRequirements.isVisible = state.showRequirements

            textRepeatPasswordHeader.setErrorStyle(state.repeatPasswordError)
            textInputLayoutRepeatPassword.setErrorMessage(state.repeatPasswordError, " ")

            updatePasswordMatchInfo(state)

            // The repeat box outline follows the match result. For example, DIFFERENT uses
            // password_mismatch, the same colour as the last requirement entry, and EMPTY falls
            // back to the core default stroke.
            val repeatLayoutBoxColor = when (state.match) {
                PasswordMatch.MATCH -> R.color.password_match
                PasswordMatch.DIFFERENT -> R.color.password_mismatch
                PasswordMatch.EMPTY -> CoreR.color.box_stroke_default
            }
            binding.textInputLayoutRepeatPassword.setBoxStrokeColor(
                ContextCompat.getColor(requireContext(), repeatLayoutBoxColor)
            )

            buttonContinue.isEnabled = state.canContinue
        }
    }

    private fun updatePasswordMatchInfo(state: ResetPasswordState) {
        // For EMPTY the view is hidden and the function returns early. The hidden view keeps
        // whatever icon, text and colour it last showed.
        binding.textPasswordMatchInfo.isVisible = state.match != PasswordMatch.EMPTY
        val matchRequirement = when (state.match) {
            PasswordMatch.MATCH -> requirements.first()
            PasswordMatch.DIFFERENT -> requirements.last()
            PasswordMatch.EMPTY -> return
        }
        val colorMatch = ContextCompat.getColor(requireContext(), matchRequirement.color)
        with(binding.textPasswordMatchInfo) {
            setCompoundDrawablesWithIntrinsicBounds(matchRequirement.icon, 0, 0, 0)
            setText(matchRequirement.text)
            setTextColor(colorMatch)
        }
    }

    private fun handleEvent(event: ResetPasswordEvent) {
        when (event) {
            ResetPasswordEvent.ClearOtp -> binding.otpEntry.clear()
            is ResetPasswordEvent.ShowError -> {
                // The event's error is turned into display text with the current context before it
                // goes into a long snackbar.
                val error = formatMessage(event.error, requireContext())
                Snackbar.make(requireView(), error, Snackbar.LENGTH_LONG).attachSnackbar().show()
            }

            is ResetPasswordEvent.ShowToast -> requireContext().showToast(event.message)
            ResetPasswordEvent.NavigateBack -> {
                // inclusive = true pops the resetPasswordNavigation entry itself along with
                // everything above it, so the whole reset flow leaves the back stack.
                findNavController().popBackStack(R.id.resetPasswordNavigation, true)
            }

            ResetPasswordEvent.NavigateToSuccess -> {
                findNavController().navigateToDestination(R.id.resetPasswordSuccess)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Bindings are cleared in onStop after the superclass call, so binding must not be used
        // again until the view is recreated.
        clearBindings()
    }
}
