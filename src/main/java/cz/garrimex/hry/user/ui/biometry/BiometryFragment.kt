/*
 * Hosts a Compose screen that enrolls a biometric factor after a PIN step and turns the view
 * model's one-shot events into navigation, toasts or the SDK prompt. onCreate sets the tracking
 * screen data and passes the navigation flow type to PinFlowViewModel, and onViewCreated then
 * subscribes to its events. The Compose Content gets the proxy's biometry type and forwards retry,
 * continue and PIN-success callbacks to the view model. A retry event opens the SDK enrollment
 * prompt with the password argument. Its success is reported back to the view model, whose
 * completion event pops the back stack.
 */
package cz.garrimex.hry.user.ui.biometry

import android.os.Build
import android.os.Bundle
import auth.pin.BiometricType
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.about.ComposeFragment
import app.biometry.Content
import app.biometry.PinFlowViewModel
import common.BiometricStrings
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import io.getlime.security.privevik.biometry.IAddBiometryFactorListener
import io.getlime.security.privevik.exception.PriveVikErrorException
import io.getlime.security.privevik.sdk.PriveVikSDK
import javax.inject.Inject
import privevik.PriveVikProxy
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.screenName

@AndroidEntryPoint
class BiometryFragment : ComposeFragment(), MiraZoListener {

    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var priveVikProxy: PriveVikProxy

    @Inject
    lateinit var priveVikSDK: PriveVikSDK

    /**
     * Declared lateinit, so it must be assigned in onCreate before anything reads it; onStart
     * always runs after onCreate.
     */
    override lateinit var currentScreenData: MiraZoData

    private val viewModel: PinFlowViewModel by viewModels()

    private val args: BiometryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenData = DefaultMiraZoData(
            config = screenName("fingerprint", VerticalCode.NO_VERTICAL),
            screenType = ScreenType.ACCOUNT
        )
        // The flow type comes from the navigation arguments and is handed to the view model during
        // creation, before the view exists and starts observing its events.
        viewModel.setFlowType(args.flowType)
    }

    override fun onStart() {
        super.onStart()
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeState()
    }

    @Composable
    override fun ComposeScreen() {
        Content(
            priveVikProxy.biometryType,
            Modifier.fillMaxSize(),
            viewModel::onRetry,
            viewModel::onContinue,
            viewModel::onPinSuccess
        )
    }

    private fun observeState() {
        observeEvent(viewModel.completeEvent) {
            navigateForward()
        }
        observeEvent(viewModel.retryEvent) {
            showBiometryPrompt()
        }
        observeEvent(viewModel.onboardingEvent) {
            Toast.makeText(requireActivity(), R.string.digitalBiometricsToast, Toast.LENGTH_LONG)
                .show()
        }
        observeEvent(viewModel.biometryEvent) {
            // NONE shares the fingerprint text, and FACE and IRIS share one text; the when covers
            // every BiometricType, so it is used as an expression without an else branch.
            val text = when (priveVikProxy.biometryType) {
                BiometricType.GENERIC -> R.string.digitalBiometricsToastGeneric
                BiometricType.NONE,
                BiometricType.FINGERPRINT -> R.string.digitalBiometricsToastFingerprint
                BiometricType.FACE,
                BiometricType.IRIS -> R.string.digitalBiometricsToastFaceIris
            }
            Toast.makeText(requireActivity(), text, Toast.LENGTH_LONG).show()
        }
    }

    private fun navigateForward() {
        // Falls back to the other destination when the first one is not on the back stack
        if (!findNavController().popBackStack(R.id.keyboardDialogFragment, true)) {
            findNavController().popBackStack(R.id.settingsDestination, false)
        }
    }

    private fun showBiometryPrompt() {
        // Below API 23 the method returns without prompting and without calling the view model, so
        // the flow does not advance from here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val biometricType = priveVikProxy.biometryType

        val title = getString(
            when (biometricType) {
                BiometricType.NONE,
                BiometricType.FINGERPRINT -> R.string.digitalBiometricsDescriptionFingerprint

                BiometricType.GENERIC -> R.string.digitalBiometricsDescription
                BiometricType.FACE,
                BiometricType.IRIS -> R.string.digitalBiometricsDescriptionFaceIris
            }
        )

        // The localized name of the current biometric type is formatted into the auth template
        // string.
        val biometricPromptDescription = getString(
            R.string.digitalBiometricsDescriptionAuth,
            getString(BiometricStrings.nameRes(biometricType))
        )

        // Passes this fragment as the host and the password from the navigation args; on success
        // the listener calls onBiometryFinished on the view model.
        priveVikSDK.addBiometryFactor(
            requireContext(),
            this,
            biometricPromptDescription,
            title,
            args.password,
            object : IAddBiometryFactorListener {
                override fun onAddBiometryFactorSucceed() = viewModel.onBiometryFinished()
                override fun onAddBiometryFactorFailed(error: PriveVikErrorException) {
                }
            }
        )
    }
}
