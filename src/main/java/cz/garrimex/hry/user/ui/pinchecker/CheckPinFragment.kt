/*
 * Checks the user's PIN before a follow-up flow chosen by the navigation arguments. The status
 * check starts in onCreate, and its outcomes come back as view-model LiveData events, as do the
 * results of each submitted PIN. The fragment observes these events after the view is created. The
 * pin view passes entered PINs to CheckPinViewModel.submitPin and edits to onPinChanged. A correct
 * PIN is forwarded to the next destination, a wrong one shakes and clears the field, and a blocked
 * activation pops this screen and shows a message.
 */
package cz.garrimex.hry.user.ui.pinchecker

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AbstractPinCheckerBinding
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.user.model.PinFlowType
import cz.garrimex.hry.main.MainActivity
import extensions.navigateSafely

class CheckPinFragment : HiltCheckPinFragment<AbstractPinCheckerBinding, CheckPinViewModel>(R.layout.fragment_check_pin, CheckPinViewModel::class) {

    private val navArgs: CheckPinFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any observer is attached; LiveData keeps the values posted by the
        // status check and delivers them once observeViewModel subscribes.
        viewModel.checkStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupPinViews()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.completedEvent) {
            // when PIN check was completed, pop this fragment
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.errorEvent) {
            // when PIN check was wrong, wobble and reset pin
            binding.pinView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            binding.pinView.clearPin()
        }
        observeEvent(viewModel.blockedEvent) {
            // when no attempts remain, show the blocked message
            (activity as? MainActivity)?.showMessageRes(R.string.pin_blocked_message)
        }
        observeEvent(viewModel.genericErrorEvent) {
            // show the generic error message
            (activity as? MainActivity)?.showMessageRes(R.string.generic_error_message)
        }
        // The verified PIN is passed on so that the change-password or biometry step receives it;
        // the ONBOARDING flow has no target here and throws.
        observeEvent(viewModel.pinEvent) { pin ->
            val action = when(navArgs.flowType) {
                PinFlowType.CHANGE_PASSWORD -> CheckPinFragmentDirections.actionToChoosePin(navArgs.flowType, pin)
                PinFlowType.BIOMETRY -> CheckPinFragmentDirections.actionToOnboardingBiometry(pin, PinFlowType.BIOMETRY)
                PinFlowType.ONBOARDING -> {
                    throw IllegalStateException("Not defined navigation destination")
                }
            }
            findNavController().navigateSafely(action)
        }
    }

    private fun setupPinViews() {
        binding.apply {
            keyboardView.setBiometryVisibility(false)
            keyboardView.setupWithPinView(pinView)
            // submitPin ignores repeated submissions until onPinChanged reports a three-digit PIN
            // again.
            pinView.addOnPinEnteredListener { pin ->
                viewModel.submitPin(pin)
            }
            pinView.addOnPinChangedListener { pin ->
                viewModel.onPinChanged(pin)
            }
        }
    }
}
