package cz.garrimex.hry.user.passwordreset

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.DimenIds
import app.base2.DrawableIds
import app.base2.ResourceIds
import app.base2.ResourceIds2
import app.base2.StringIds
import app.databinding.PasswordResetBinding
import app.otp.bind
import app.util.hideKeyboard
import app.util.navigate
import app.view.binding.setHtmlText
import core.extensions.navigateSafely
import core.extensions.observeEvent
import core.extensions.observeNonNull

/**
 * Screen where the user enters the emailed or texted one-time code and sets a new password, with
 * live rule checks.
 */
class ResetPasswordFragment : PasswordResetHiltFragment<PasswordResetBinding, ResetPasswordViewModel>(
    StringIds.fragmentResetPassword,
    ResetPasswordViewModel::class
) {

    /**
     * Order matters: the first entry is shown when the strength check passes, the last when it
     * fails.
     */
    private val passwordMatchConfigs by lazy {
        listOf(
            PasswordMatchConfiguration(
                DrawableIds.iconValid,
                ResourceIds2.passwordMatch,
                DimenIds.colorValid
            ),
            PasswordMatchConfiguration(
                DrawableIds.iconInvalid,
                ResourceIds2.passwordMismatch,
                DimenIds.colorInvalid
            )
        )
    }

    private val navArgs: ResetPasswordFragmentArgs by navArgs()

    private fun setupViews() {
        // Tapping the support link opens the chat destination from this screen.
        val inaccessibleSupportChatLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigate(findNavController(), ResetPasswordFragmentDirections.actionToChat())
            }
        }

        binding.apply {
            textOtpDescription.setHtmlText(getString(ResourceIds2.otpDescription, navArgs.recipient))
            // Every change in the code entry is forwarded to the view model, not only a completed
            // code.
            otpEntryView.setOnOtpEntryChanged(viewModel::setOptEntry)
            textContactSupport.setClickableText(inaccessibleSupportChatLink)
        }
    }

    private fun observeViewModel() {
        bind(this, binding.otpEntryView, viewModel)
        // True picks the first (valid) configuration, false the last (invalid) one.
        observeNonNull(this, viewModel.rulesValidator) { strengthValidated ->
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
        // True moves on to the success screen; false pops back to popUpDestination inclusively, so
        // that destination is removed too.
        observeEvent(this, viewModel.matchState) {
            if (it) {
                findNavController().navigateSafely(ResourceIds.successDestination)
            } else {
                findNavController().popBackStack(ResourceIds.popUpDestination, true)
            }
        }
        observeNonNull(this, viewModel.strengthValidator) { colorRes ->
            binding.passwordLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), colorRes))
        }
    }

    private fun performOtpClick() {
        binding.otpEntryView.performClick()
    }

    private fun setupRulesList() {
        val adapter = PasswordRulesAdapter()
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        observeNonNull(this, viewModel.validationRules) { rules ->
            adapter.submitList(rules)
        }
    }

    /**
     * The views and rules list are wired before observers start. The entry view is clicked last,
     * once everything is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRulesList()
        observeViewModel()
        performOtpClick()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, so it does not stay open over the next
        // screen.
        hideKeyboard(this)
    }
}
