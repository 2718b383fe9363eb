/*
 * Screen that checks an entered PIN. The keyboard feeds digits into the pin view, which passes
 * each partial value and then the completed PIN to CheckPinViewModel. The fragment reacts to the
 * view model's events in one of these ways: it shakes and clears the input, opens the change-PIN
 * screen, opens the biometry screen, pops back, or shows a blocked or locked message. The view
 * model is built from the navigation argument's flow type.
 */
package cz.garrimex.envelope.user.ui.pinchecker

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseSecureFragment
import cz.garrimex.envelope.user.model.PinFlowType
import databinding.FragmentCheckPinBinding
import extensions.navigateSafe
import extensions.observe
import extensions.popBackStackSafe
import helpers.mainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pincheck.CheckPinArgs
import resources.AnimationResources
import resources.LayoutIdConstants
import resources.Strings

class CheckPinFragment : BaseSecureFragment<FragmentCheckPinBinding, CheckPinViewModel>(
    LayoutIdConstants.CHECK_PIN,
    CheckPinViewModel::class
) {

    /**
     * Lazy delegate, so args is read only on first access. By then the fragment has its arguments,
     * and the flow type becomes a constructor parameter of the view model.
     */
    private val viewModel: CheckPinViewModel by viewModel { parametersOf(args.flowType) }

    private val args: CheckPinArgs by navArgs()

    override fun getViewModelInstance(): CheckPinViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are observed before the input listeners are attached, so a result from the first
        // submitted PIN is always handled.
        observeState()
        setupPinInput()
    }

    private fun observeState() {

        observe(viewModel.events) {
            when (it) {
                is CheckPinEvent.WrongPin -> {
                    val shake = AnimationUtils.loadAnimation(context, AnimationResources.SHAKE)
                    binding.viewPin.startAnimation(shake)
                    // Clearing after the shake starts leaves the field empty for the next attempt
                    // while the animation still plays.
                    binding.viewPin.clear()
                }
                is CheckPinEvent.ChangePin -> {
                    // The PIN carried by the event is passed on together with CHANGE_PIN, so the
                    // next screen receives the already-checked current PIN.
                    findNavController().navigateSafe(
                        CheckPinDirections.actionCheckPinToChangePin(PinFlowType.CHANGE_PIN, it.currentPin)
                    )
                }
                is CheckPinEvent.Biometry -> {
                    findNavController().navigateSafe(
                        CheckPinDirections.actionCheckPinToBiometry(
                            it.pin,
                            PinFlowType.BIOMETRY
                        )
                    )
                }
                is CheckPinEvent.Dismissed -> {
                    findNavController().popBackStackSafe()
                }
                is CheckPinEvent.Blocked -> {
                    // mainActivity may be null, and in that case no message is shown.
                    mainActivity?.showMessageRes(Strings.PIN_BLOCKED)
                }
                is CheckPinEvent.LockedOut -> {
                    mainActivity?.showMessageRes(Strings.PIN_LOCKED)
                }
            }
        }
    }

    private fun setupPinInput() {
        // The biometry key is hidden because this screen accepts only a typed PIN.
        binding.keyboard.setBiometryVisibility(false)
        binding.keyboard.setupWithPinView(binding.viewPin)

        // Receives every intermediate value, while the completion callback below receives only the
        // finished PIN for verification.
        binding.viewPin.setOnPinEntered { pin ->
            viewModel.updatePin(pin)
        }

        binding.viewPin.setOnPinCompleted { pin ->
            viewModel.submitPin(pin)
        }
    }

}
