/*
 * Screen for choosing a new PIN, used for both the entry step and the confirmation step. After a
 * PIN is chosen, the destination navigates to itself with that value as its first argument. The
 * view model is built from storedPin and flowType, and it reports through titleState whether the
 * choose or the validate title is shown. Input goes from the keyboard through viewPin to
 * ChoosePinViewModel, and its events drive the shake, the toasts, the next step, the done screen
 * or going back. The system back button and the Back event both go through navigateBack.
 */
package cz.garrimex.envelope.user.ui.pinchooser

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseSecureFragment
import cz.garrimex.envelope.user.model.PinChooserTitle
import databinding.FragmentChoosePinBinding
import extensions.navigateSafe
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pinchoose.ChoosePinArgs
import resources.AnimationResources
import resources.LayoutIdConstants
import resources.NavDestinations
import resources.Strings

class ChoosePinFragment : BaseSecureFragment<FragmentChoosePinBinding, ChoosePinViewModel>(
    LayoutIdConstants.CHOOSE_PIN,
    ChoosePinViewModel::class
) {
    private val args: ChoosePinArgs by navArgs()
    /**
     * Lazy, so args is read only on first access. Both arguments become parameters of the view
     * model.
     */
    private val viewModel: ChoosePinViewModel by viewModel {
        parametersOf(args.storedPin, args.flowType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener exists before a dialog can return its result. The
        // same string serves as request key and bundle key, and a missing value reads as false.
        setFragmentResultListener("PIN_DIALOG_RESULT") { _, bundle ->
            val didConfirmBackNav = bundle.getBoolean("PIN_DIALOG_RESULT")
            viewModel.onDialogResult(didConfirmBackNav)
        }

        // Tied to this fragment's lifecycle, the callback overrides default back handling while
        // the fragment is started. A press then unwinds the whole chooser rather than one step.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    override fun getViewModelInstance(): ChoosePinViewModel = viewModel
    override fun onStart() {
        super.onStart()
        // Runs on every start, including when returning to this screen from another destination,
        // not only on first creation.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeStates()
        setupPinView()
    }

    private fun setupPinView() {
        binding.keyboard.setBiometryVisibility(false)
        binding.keyboard.setupWithPinView(binding.viewPin)

        binding.viewPin.setOnPinEntered { pin ->
            viewModel.updatePin(pin)
        }

        binding.viewPin.setOnPinCompleted { pin ->
            viewModel.submitPin(pin)
        }
    }

    private fun observeStates() {
        observe(viewModel.events) { event ->
            when (event) {
                is ChoosePinEvent.ShakePin -> {
                    // Shaking depends on the event flag, but the PIN is cleared in both cases.
                    if (event.shouldShake) {
                        val shake = AnimationUtils.loadAnimation(
                            context, AnimationResources.SHAKE
                        )
                        binding.viewPin.startAnimation(shake)
                    }
                    binding.viewPin.clear()
                }

                is ChoosePinEvent.Mismatch -> {
                    Toast.makeText(
                        requireActivity(),
                        Strings.PIN_MISMATCH,
                        Toast.LENGTH_LONG
                    ).show()
                }

                is ChoosePinEvent.SaveFailed -> {
                    Toast.makeText(
                        requireActivity(),
                        Strings.PIN_SAVE_FAILED,
                        Toast.LENGTH_LONG
                    ).show()
                }

                is ChoosePinEvent.Back -> {
                    navigateBack()
                }

                is ChoosePinEvent.PinChosen -> {
                    // Opens a new instance of this screen for the confirmation step. The chosen
                    // value and the current storedPin become its arguments.
                    findNavController().navigateSafe(
                        ChoosePinDirections.actionChoosePinToChoosePin(
                            event.value,
                            args.storedPin
                        )
                    )
                }

                is ChoosePinEvent.Complete -> {
                    // Reached once the view model reports the flow as finished.
                    findNavController().navigateSafe(
                        ChoosePinDirections.actionPinChooserToDone()
                    )
                }
            }
        }

        // Switches the title whenever the view model changes step, for example to the validate
        // title on the confirmation instance.
        observe(viewModel.titleState()) { state ->
            when (state) {
                PinChooserTitle.CHOOSE -> {
                    binding.titleView.showChooseTitle()
                }

                PinChooserTitle.VALIDATE -> {
                    binding.titleView.showValidateTitle()
                }
            }
        }
    }

    // Pops up to and including the chooser root; if that is not on the back stack, pops to the fallback destination.
    private fun navigateBack() {
        // popBackStack returns false only when the root is absent, and only then does the fallback
        // run. Because it is not inclusive, the fallback destination itself stays shown. Example:
        // with entry and confirmation instances stacked, one inclusive pop removes both.
        if (!findNavController().popBackStack(NavDestinations.PIN_CHOOSER_ROOT, true)) {
            findNavController().popBackStack(NavDestinations.PIN_CHOOSER_FALLBACK, false)
        }
    }
}
