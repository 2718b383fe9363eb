/*
 * Drives the password reset screen: an OTP entry, a list of password rules, a match indicator, a
 * password box tinted by strength and a support-chat link in the title. onViewCreated sets up the
 * views first, then the rules list, then the view model observers, and finally clicks the OTP
 * view. The view model's passwordMatchState decides how the screen is left: it either navigates to
 * the success destination or leaves the login graph.
 */
package cz.garrimex.hry.user.passwordreset

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.text.HtmlCompat
import app.databinding.PasswordResetBinding
import app.otp.bind
import app.util.hideKeyboard
import core.extensions.navigateSafely
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import extensions.navigateSafely
import listener.OnOtpEntryChangedListener

class ResetPasswordFragment : PasswordResetHiltFragment<PasswordResetBinding, ResetPasswordViewModel>(
    R.layout.fragment_password_reset,
    ResetPasswordViewModel::class
) {

    /**
     * The order matters, because the observer below takes first for a valid result and last for an
     * invalid one.
     */
    private val passwordMatchConfigs by lazy {
        listOf(
            PasswordMatchConfiguration(
                R.drawable.iconValid,
                R.string.passwordMatch,
                R.color.colorValid
            ),
            PasswordMatchConfiguration(
                R.drawable.iconInvalid,
                R.string.passwordMismatch,
                R.color.colorInvalid
            )
        )
    }

    private val navArgs: PasswordResetArgs by navArgs()

    private fun setupViews() {
        val inaccessibleSupportChatLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigateSafely(ResetPasswordFragmentDirections.actionToChat())
            }
        }

        binding.apply {
            // The phone number from the navigation arguments is formatted into otpDescription
            // before the result is parsed as HTML.
            hintView.text = HtmlCompat.fromHtml(getString(R.string.otpDescription, navArgs.phoneNumber), HtmlCompat.FROM_HTML_MODE_LEGACY)
            otpView.onOtpEntryChanged = OnOtpEntryChangedListener(viewModel::setOptEntry)
            // This replaces the title's text with the support text followed by the chat link.
            titleView.setClickableText(inaccessibleSupportChatLink)
        }
    }

    private fun observeViewModel() {
        bind(this, binding.otpView, viewModel)
        // Destructuring follows the data class order iconRes, messageRes, textColor. colorRes is
        // still a resource id at this point and is resolved just below.
        observeNonNull(viewModel.rulesValidator) { strengthValidated ->
            val (icon, message, colorRes) = if (strengthValidated) {
                passwordMatchConfigs.first()
            } else {
                passwordMatchConfigs.last()
            }

            val color = ContextCompat.getColor(requireContext(), colorRes)
            binding.counterView.apply {
                setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                setText(message)
                setTextColor(color)
            }
        }
        observeEvent(viewModel.passwordMatchState) {
            if (it) {
                findNavController().navigateSafely(R.id.successDestination)
            } else {
                // Passing true pops login_graph itself as well as every destination above it.
                findNavController().popBackStack(R.id.login_graph, true)
            }
        }
        // strengthValidator emits a colour resource id, which is resolved to a colour int before
        // it tints the box stroke.
        observeNonNull(viewModel.strengthValidator) { colorRes ->
            binding.passwordLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), colorRes))
        }
    }

    private fun performOtpClick() {
        binding.otpView.performClick()
    }

    private fun setupRulesList() {
        val adapter = PasswordRulesAdapter()
        binding.recyclerView.apply {
            // The this. prefix is needed because the local adapter shadows the RecyclerView
            // property inside apply. Plain adapter = adapter would target the val and not compile.
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        observeNonNull(viewModel.validationRules) { rules ->
            adapter.submitList(rules)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRulesList()
        observeViewModel()
        performOtpClick()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(this)
    }
}
