/*
 * Runs a PIN login screen whose on-screen keyboard can also offer biometric sign-in. The view
 * model supplies the biometry type, visibility and enabled flags that configure the keyboard. It
 * also emits states that the fragment turns into navigation, error snackbars, a shaking PIN field
 * or a biometric prompt. Typed PINs go back to the view model on each change and on completion,
 * and data is reloaded each time the fragment starts.
 */
package cz.garrimex.envelope.user.ui.simplelogin

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import authentication.createBiometryRequest
import base.BaseSecureFragment
import biometry.BiometryType
import com.google.android.material.snackbar.Snackbar
import databinding.SimpleLoginBinding
import extensions.close
import extensions.navigateSafely
import extensions.observe
import extensions.styled
import mappers.biometryIcon
import mappers.formatMessage
import resources.R

internal class SimpleLoginFragment :
    BaseSecureFragment<SimpleLoginViewModel, SimpleLoginBinding>(
        layoutId = R.layout.fragment_simple_login,
        viewModelClass = SimpleLoginViewModel::class,
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered in onCreate with the fragment as owner, so it is active only
        // while this fragment's lifecycle allows and is removed with it.
        registerBackCallback()
    }

    override fun onStart() {
        super.onStart()
        // Called from onStart rather than onViewCreated, so returning to the screen, for example
        // after the app was backgrounded, requests the data again.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
        bindPinCallbacks()
    }

    private fun observeState(): Unit =
        observe(viewModel.events(), ::handleState)

    private fun bindPinCallbacks() {
        observe(viewModel.biometryType(), ::setupBiometry)
        observe(viewModel.biometryVisible(), ::applyBiometryVisibility)
        observe(viewModel.biometryEnabled(), ::applyBiometryEnabled)
    }

    private fun setupBiometry(biometryType: BiometryType) = with(binding) {
        // Keyboard and PIN view are linked here, so this wiring is redone each time a biometry
        // type is emitted, and the biometric button's click captures that specific type.
        keyboardView.setupWithPinView(viewPin)
        keyboardView.setBiometryIcon(biometryType.biometryIcon())
        keyboardView.setOnBiometryClickListener { onBiometryClicked(biometryType) }
        viewPin.setOnPinEnteredListener { onPinEntered(it) }
        viewPin.setOnPinChangedListener { onPinChanged(it) }
    }

    private fun onPinEntered(pin: String) {
        // A completed PIN is submitted with null as the second argument.
        viewModel.submitPin(pin, null)
    }

    private fun onPinChanged(pin: String) {
        viewModel.pinChanged(pin = pin)
    }

    private fun onBiometryClicked(biometryType: BiometryType) {
        authenticateWithBiometry(biometryType = biometryType)
    }

    private fun applyBiometryVisibility(visible: Boolean): Unit =
        binding.keyboardView.setBiometryVisibility(visible)

    private fun applyBiometryEnabled(enabled: Boolean): Unit =
        binding.keyboardView.setBiometryEnabled(enabled)

    private fun handleState(state: SimpleLoginState) = when (state) {
        is SimpleLoginState.Navigate -> findNavController().navigateSafely(
            SimpleLoginDirections.fromDestination(destination = state.destination),
        )

        is SimpleLoginState.NavigateBack -> findNavController().popBackStack(R.id.simpleLoginFragment, true)
        is SimpleLoginState.AuthenticateBiometry -> authenticateWithBiometry(biometryType = state.biometryType)
        is SimpleLoginState.ShowError -> {
            val message = state.error.formatMessage(requireContext())
            // The formatted message is reported to the view model before the snackbar is shown.
            viewModel.onErrorShown(message)
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).styled().show()
        }

        is SimpleLoginState.Close -> findNavController().close()
        is SimpleLoginState.ShakePin -> binding.viewPin.run {
            // The shake plays and the entered digits are cleared at once, so the user can retype
            // the PIN while the animation runs.
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            clear()
        }
    }

    private fun authenticateWithBiometry(biometryType: BiometryType) {
        // The biometric request is only built on API 23 and above; on older devices neither a
        // button tap nor an AuthenticateBiometry state has any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity: FragmentActivity = requireActivity()
            val request = createBiometryRequest(biometryType, activity)
            viewModel.authenticate(request = request)
        }
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = ::handleBackPress,
        )
    }

    /**
     * Back press pops the back stack up to and including this login fragment, the same action as
     * the NavigateBack state, so the system back never returns to an earlier PIN step.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        findNavController().popBackStack(R.id.simpleLoginFragment, true)
    }
}
