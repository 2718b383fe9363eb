package cz.garrimex.hry.user.ui.pinchooser

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.R
import app.databinding.PinChooserLayoutBinding
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.hry.user.model.PinChooserTitle
import cz.garrimex.privevik.view.PriveVikPinView
import dialogs.BiometryDialog
import dialogs.DialogModel
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.createConfig
import utils.navigate

class ChoosePinFragment :
    HiltChoosePinBaseFragment<PinChooserLayoutBinding, PinChooserViewModel>(
        R.layout.pin_chooser_layout,
        PinChooserViewModel::class,
    ),
    MiraZoListener {
    override lateinit var tracker: Tracker
    override lateinit var currentScreenData: MiraZoData

    // Shared with the dialog shown for a weak PIN
    private val dialogModel: DialogModel by activityViewModels()

    private val navArgs: ChoosePinFragmentArgs by navArgs()

    private fun bindObservers() {
        observeEvent(viewModel.navigateEvent) {
            // popBackStack returns false when keyboardDialogFragment is not on the back stack. In
            // that case the stack is unwound to settings, and settings itself stays.
            if (!findNavController().popBackStack(R.id.keyboardDialogFragment, true)) {
                findNavController().popBackStack(R.id.settings, false)
            }
        }
        observeEvent(viewModel.toastEvent) { Toast.makeText(requireActivity(), R.string.settings_biometry_ready_on, Toast.LENGTH_LONG).show() }
        observeNonNull(viewModel.titleState) {
            when (it) {
                PinChooserTitle.CHOOSE -> binding.keyboardLayout.animateChooseTitle()
                PinChooserTitle.VALIDATE -> binding.keyboardLayout.animateValidateTitle()
                else -> {
                    // Do nothing
                }
            }
        }
        observeEvent(viewModel.passwordChangedEvent) {
            Toast.makeText(
                requireActivity(),
                R.string.settings_change_password_success,
                Toast.LENGTH_LONG,
            ).show()
        }
        observeEvent(viewModel.errorAnimationEvent) { showErrorAnimation ->
            if (showErrorAnimation) {
                binding.pinView.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.error_shake,
                    ),
                )
            }
            // The PIN view is cleared on every event, including false. That empties it after a
            // strong first PIN and after the biometry answer, so the confirm entry starts blank.
            binding.pinView.clearPin()
        }
        observeEvent(viewModel.onboardingPinEvent) { pin ->
            val action = ChoosePinFragmentDirections.actionToOnboardingBiometry(pin, navArgs.flowType)
            navigate(findNavController(), action)
        }
        observeEvent(viewModel.showBiometryDialogEvent) {
            BiometryDialog().show(childFragmentManager, BiometryDialog::class.java.simpleName)
        }
        // The dialog model is scoped to the activity, so the answer from BiometryDialog reaches
        // this fragment's view model.
        observeEvent(dialogModel.biometryAnswerEvent) { isYesAnswer ->
            viewModel.onBiometryAnswer(isYesAnswer)
        }
    }

    private fun setupPinView() {
        // Biometry is offered through a dialog after the first PIN, not from the keyboard.
        binding.keyboardView.setBiometryVisibility(false)
        binding.keyboardView.setupWithPinView(binding.pinView)

        binding.pinView.addOnPinEnteredListener(
            object : PriveVikPinView.OnPinEnteredListener {
                override fun onPinEntered(pin: String) {
                    viewModel.onPinEntered(pin)
                }
            },
        )
        binding.pinView.addOnPinChangedListener(
            object : PriveVikPinView.OnPinChangedListener {
                override fun onPinChanged(pin: String) {
                    viewModel.onPinChanged(pin)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenData =
            DefaultMiraZoData(
                createConfig(
                    this,
                    "pin",
                    VerticalCode.NO_VERTICAL,
                ),
                ScreenType.ACCOUNT,
            )
        // This runs in onCreate so flowType and oldPassword are set before any PIN can be entered.
        // The view model reads both lateinit fields when the final PIN is handled.
        viewModel.initialize(navArgs.flowType, navArgs.oldPassword)
    }

    override fun onStart() {
        super.onStart()
        // Tracked in onStart, so the screen is reported again each time the fragment becomes
        // visible.
        trackFragmentSwitch()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers touch binding, so they are attached only once the view exists.
        bindObservers()
        setupPinView()
    }
}
