package cz.garrimex.hry.user.ui.simplelogin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.R
import app.mapper.BiometricPrompter
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import databinding.BindingPinEntry
import extensions.enableMultiLine
import extensions.ensureDestinationPopped
import extensions.observeEvent
import extensions.observeNonNull
import app.ui.drawer.MainActivityViewModel
import privevik.PriveVikProxy
import reports.showErrorDialog
import mirazo.DefaultMiraZoData
import mirazo.ErrorPageTrackingData
import mirazo.ScreenConfig
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.getIcon
import utils.getMessage
import utils.navigateSafely
import utils.screenConfig
import javax.inject.Inject

class SimpleLoginFragment :
    HiltSimpleLoginFragment<BindingPinEntry, LoginViewModel>(R.layout.fragment_simple_login, LoginViewModel::class),
    MiraZoListener {

    @Inject
    lateinit var biometryDialogComposer: BiometricPrompter

    @Inject
    lateinit var priveVikProxy: PriveVikProxy

    @Inject
    override lateinit var tracker: Tracker

    override lateinit var currentScreenData: MiraZoData

    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen data must exist before any tracking call below and before the view-model events
        // that track with it.
        currentScreenData = DefaultMiraZoData(screenData = createScreenData(), screenType = ScreenType.LOGIN)
        // Attempt emissions drive biometry visibility, the auto-prompt and cancelling at zero
        // attempts, so the subscription starts before the view is built.
        viewModel.observeAttempts()
        // Back from this screen pops the whole nav_main graph instead of going to the previous
        // destination.
        registerBackCallback()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen is tracked again.
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupPinViews()
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.getBiometryVisibility()) { isBiometricVisible ->
            binding.keyboardView.setBiometryVisibility(isBiometricVisible)
        }
        observeEvent(viewModel.getNavigateUpEvent()) {
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.getHomeEvent()) {
            findNavController().popBackStack(R.id.nav_main, true)
        }
        observeEvent(viewModel.getLoginSucceededEvent()) { loginType ->
            tracker.trackLogin(currentScreenData, loginType)
            // Tracks the login screen before leaving it.
            findNavController().popBackStack(R.id.nav_main, true)
        }
        observeEvent(viewModel.getBiometryDialogEvent()) {
            showBiometryDialog()
        }
        observeEvent(viewModel.getRegistrationRedirectEvent()) { playerSession ->
            findNavController().navigateSafely(
                SimpleLoginNavDirections.buildLoginNavigation(playerSession),
            )
        }
        observeEvent(viewModel.getLoginFailedEvent()) { loginType ->
            tracker.trackLoginFailed(currentScreenData, loginType)
            with(binding.viewPin) {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                // Clearing the PIN lets the next entry be typed from scratch; the view model
                // reopens PIN login once that entry reaches 3 characters.
                clearPin()
            }
        }
        observeEvent(viewModel.getErrorEvent()) { error ->
            val errorMessage = error.getMessage(requireContext())
            // Errors are tracked as an error page carrying the shown message, not as the default
            // login screen data.
            trackFragmentSwitch(
                ErrorPageTrackingData(
                    screenData = createScreenData(),
                    errorText = errorMessage,
                ),
            )
            Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).enableMultiLine().show()
        }
        showErrorDialog(viewModel)
    }

    private fun setupPinViews() {
        binding.apply {
            viewPin.let {
                keyboardView.setupWithPinView(pinView = it)
                keyboardView.biometryIcon = priveVikProxy.biometryType.getIcon()
                keyboardView.setOnBiometryClickListener {
                    showBiometryDialog()
                }
                it.addOnPinEnteredListener { pin ->
                    viewModel.login(pin, null)
                }
                it.addOnPinChangedListener { pin ->
                    viewModel.onPinChanged(pin)
                }
            }
        }
    }

    /**
     * Biometric callbacks can arrive after the view is gone. The view is checked first because
     * viewLifecycleOwner throws when there is no view.
     */
    private val isViewActive: Boolean
        get() {
            val view = view
            return view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

    private fun createScreenData(): ScreenConfig {
        return screenConfig(
            screenName = "login",
            verticalCode = VerticalCode.NO_VERTICAL,
        )
    }

    private fun showBiometryDialog() {
        // Disabled while the prompt is open so a second tap cannot open another prompt. It is
        // enabled again only if a callback arrives while the view is still active.
        binding.keyboardView.isBiometryEnabled = false
        biometryDialogComposer.authenticate(
            activity = requireActivity(),
            onSuccess = { signature ->
                if (isViewActive) {
                    viewModel.login(pin = null, signature = signature)
                    binding.keyboardView.isBiometryEnabled = true
                }
            },
            onFail = {
                if (isViewActive) {
                    // Reports the current destination id, which may be null, to the activity view
                    // model.
                    mainViewModel.onDestinationChanged(findNavController().currentDestination?.id)
                    binding.keyboardView.isBiometryEnabled = true
                }
            },
        )
    }

    private fun registerBackCallback() {
        // Bound to this fragment's lifecycle, so the callback goes away with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack(R.id.nav_main, true)
        }
    }
}
