/*
 * Settings screen that binds a PreferenceSettingsViewModel's state and one-shot events to
 * switches, snackbars, dialogs, navigation and the notification permission flow. onCreate sets the
 * tracking screen data and starts the view model's initial load and purpose subscription, onStart
 * refreshes it on every start, and onViewCreated wires the switches, the observers and the toolbar
 * menu. Consent changes pass through a confirmation dialog that calls back into updateConsent.
 * Failed subscriptions and restart-required notices appear as snackbars, and the notices offer a
 * refresh that resubscribes all purposes. An activity-scoped PlayerSettingsViewModel drives the
 * toolbar menu.
 */
package cz.garrimex.hry.settings

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import auth.pin.BiometricType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.hry.user.model.PinFlowType
import cz.garrimex.bravovel.model.Purpose
import app.databinding.SettingsBaseBinding
import app.ui.drawer.PlayerSettingsViewModel
import app.permission.PermissionChecker
import app.permission.PermissionState
import app.permission.openAppSettings
import core.extensions.enableMultiLine
import core.extensions.navigateSafely
import core.extensions.observeEvent
import core.extensions.observeNonNull
import core.extensions.showErrorSnackbarRes
import extensions.navigateSafely
import extensions.openUri
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import app.toolbar.ToolbarMenuProvider
import tracking.Tracker
import app.utils.UrlBuilder
import utils.disableAnimation
import utils.screenName
import javax.inject.Inject

class SettingsFragment : SettingsFragmentBase<SettingsBaseBinding, PreferenceSettingsViewModel>(
        R.layout.fragment_settings, PreferenceSettingsViewModel::class
),
MiraZoListener {
    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var uriFormatter: UrlBuilder

    @Inject
    lateinit var permissionChecker: PermissionChecker

    /**
     * Assigned in onCreate, so reading it earlier throws.
     */
    override lateinit var currentScreenData: MiraZoData

    /**
     * Scoped to the host activity, not to this fragment, and passed to the toolbar menu provider.
     */
    private val playerSettingsViewModel by activityViewModels<PlayerSettingsViewModel>()

    /**
     * Registered as a property because activity-result launchers must be registered before the
     * fragment is started; the callback records the request and warns if the permission is
     * refused.
     */
    private val notificationPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionChecker.onPermissionRequested(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (!isGranted) {
            showErrorSnackbarRes(R.string.push_notifications_blocked)
        }
    }

    /**
     * FACE and IRIS share the face label, and every other type uses the fingerprint label. The
     * when has no else branch, so a new BiometricType value must be mapped here before it
     * compiles.
     */
    private fun BiometryPromptState.Shown.getBiometryLabel(): String {
        val stringRes = when (type) {
            BiometricType.FACE, BiometricType.IRIS -> R.string.setting_login_face_id
            BiometricType.FINGERPRINT, BiometricType.NONE, BiometricType.GENERIC -> R.string.setting_login_fingerprint
        }

        return requireContext().getString(stringRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentScreenData = DefaultMiraZoData(
                config = screenName("settings", VerticalCode.NO_VERTICAL),
                screenType = ScreenType.ACCOUNT
        )

        // Runs once each time the fragment is created, not each time its view is created or it
        // starts.
        viewModel.loadInitialState()
        viewModel.subscribeAllPurposes()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, for example after returning from the app settings opened below.
        viewModel.refresh()
        trackFragmentSwitch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSwitches()
        observeViewModel()
        setupMenu()
    }

    private fun observeViewModel() {
        // Hidden hides binding.emailSwitch, and Shown also sets its text from the biometric type.
        observeNonNull(viewModel.uiStateBiometry) {
            with(binding.emailSwitch) {
                isVisible = it is BiometryPromptState.Shown

                if (it is BiometryPromptState.Shown) {
                    text = it.getBiometryLabel()
                }
            }
        }

        // Both PIN events open the same check-PIN destination and differ only in PinFlowType.
        observeEvent(viewModel.changePasswordEvent) {
            findNavController().navigateSafely(
                    SettingsFragmentDirections.actionToCheckPin(PinFlowType.CHANGE_PASSWORD)
            )
        }

        observeEvent(viewModel.biometryEvent) {
            findNavController().navigateSafely(
                    SettingsFragmentDirections.actionToCheckPin(PinFlowType.BIOMETRY)
            )
        }

        observeEvent(viewModel.exceptionEvent) {
            findNavController().navigateSafely(R.id.action_global_exceptionMessageFragment)
        }

        observeEvent(viewModel.webMarketingPromptEvent) {
            openUri(uriFormatter.buildUrl(R.string.url_change_web_marketing_cookies))
        }

        // The failed purpose is formatted into a label and shown in a multi-line snackbar.
        observeEvent(viewModel.subscribeFailed) { purpose ->
            showMessage(requireContext().formatPurposeLabel(purpose))
        }

        observeEvent(viewModel.notificationsPromptEvent) {
            showMessage(getString(R.string.notifications_disabled_message))
        }

        observeEvent(viewModel.removalPromptEvent) {
            // Below API 33 there is no runtime notification permission, so the event does nothing
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // DENIED asks again. PERMANENTLY_DENIED can no longer show the system dialog, so
                // the user is told and sent to the app settings. Any other state does nothing.
                when (permissionChecker.checkPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                    PermissionState.DENIED -> notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    PermissionState.PERMANENTLY_DENIED -> {
                        Toast.makeText(requireActivity(), R.string.push_notifications_blocked, Toast.LENGTH_LONG).show()
                        requireContext().openAppSettings()
                    }
                    else -> Unit
                }
            }
        }

        observeEvent(viewModel.purposeSnackbarEvent) { purpose ->
            val resId = when (purpose) {
                Purpose.FULL_MARKETING, Purpose.DIVISION_MARKETING -> R.string.consent_changed_app_restart_required
                Purpose.WEB_MARKETING -> R.string.consent_changed_marketing_app_restart_required
                else -> null
            }

            resId?.let { showMessageRes(it) }
        }

        observeEvent(viewModel.consentDialogEvent) { payload ->
            val dialogTexts = ConsentChangeMessage(payload)
            // The dialog cannot be cancelled, so the user must choose. Confirming a REMOVE payload
            // calls updateConsent(purpose, false, true); the negative button does nothing.
            MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.consent_change_dialog_title)
                    .setCancelable(false)
                    .setMessage(dialogTexts.buildSummary(requireContext()))
                    .setPositiveButton(dialogTexts.actionTitle(requireContext())) { _, _ ->
                        viewModel.updateConsent(payload.purpose, payload.action.shouldBeChecked(), true)
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .create()
                    .show()
        }
    }

    private fun setupMenu() {
        // The provider is tied to the view lifecycle at RESUMED, so the menu is present only while
        // the fragment is resumed and is removed with the view.
        requireActivity().addMenuProvider(
                ToolbarMenuProvider(
                        fragment = this,
                        toolbarViewModel = playerSettingsViewModel,
                        menuRes = R.menu.toolbar_settings
                ),
                viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    private fun setupSwitches() {
        listOf(
                binding.biometricSwitch,
                binding.darkModeSwitch,
                binding.smsSwitch,
                binding.marketingSwitch,
                binding.soundSwitch,
        ).forEach { it.disableAnimation() }
    }

    private fun showMessage(message: String) {
        // Multi-line so that long purpose labels are not cut off.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                .enableMultiLine()
                .show()
    }

    private fun showMessageRes(@StringRes messageRes: Int) {
        // Used for the restart notices; its refresh action resubscribes all purposes, as onCreate
        // did.
        Snackbar.make(requireView(), messageRes, Snackbar.LENGTH_LONG)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                .setAction(R.string.refresh) { viewModel.subscribeAllPurposes() }
                .show()
    }
}
