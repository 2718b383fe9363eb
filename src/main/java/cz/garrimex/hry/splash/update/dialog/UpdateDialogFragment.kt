/*
 * Runs a non-cancelable update dialog whose actions arrive from its view model as one-off events.
 * The fragment turns each event into tracking, push routing, an installer call or an external
 * link. The screen data is built in onCreate, so it exists before onViewCreated tracks the
 * impression using the update message from the navigation arguments. Skipping leads to push
 * routing, a finished download leads to installation, progress values set the button label, and
 * link events resolve and open a URL.
 */
package cz.garrimex.hry.splash.update.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.push.startFromPush
import core.extensions.observeEvent
import core.extensions.observeNonNull
import cz.garrimex.hry.R
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogUpdateBinding
import extensions.ExternalOpener
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import javax.inject.Inject
import tracking.Tracker
import utils.screenName
import update.ApkInstaller

@AndroidEntryPoint
class UpdateDialogFragment :
    BaseHiltDialogFragment<DialogUpdateBinding, UpdateDialogViewModel>(
        R.layout.dialog_update,
        UpdateDialogViewModel::class
    ), MiraZoListener {

    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var apkInstaller: ApkInstaller

    /**
     * Assigned in onCreate. Kotlin throws if a lateinit is read before assignment, so
     * onViewCreated and the observers rely on onCreate having run first.
     */
    override lateinit var currentScreenData: MiraZoData

    private val args by navArgs<UpdateDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentScreenData = DefaultMiraZoData(
            screenName("splashScreen", VerticalCode.NO_VERTICAL),
            ScreenType.WELCOME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops back presses and outside touches from dismissing the dialog.
        isCancelable = false
        tracker.trackUpdateDialogImpression(
            screenData = currentScreenData,
            dialogText = args.updateAndPayload.update.message
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // Tracked as skipped before routing. Without a push payload the list is empty and routing
        // passes none.
        observeEvent(viewModel.payloads) {
            tracker.trackUpdateDialog(
                screenData = currentScreenData,
                dialogText = args.updateAndPayload.update.message,
                isSkipped = true
            )
            startFromPush(it.firstOrNull())
        }

        observeEvent(viewModel.openFileEvent) {
            // Tracked as not skipped before the path is passed to the installer.
            tracker.trackUpdateDialog(
                screenData = currentScreenData,
                dialogText = args.updateAndPayload.update.message,
                isSkipped = false
            )
            apkInstaller.install(it)
        }

        observeNonNull(viewModel.progressPercent) {
            // Only a progress value of exactly 3 switches to the alternate label. Every other
            // value, including 0 and 100, keeps the default text.
            binding.updateButton.setText(
                getString(
                    when (it) {
                        3 -> R.string.updateButtonAlternate
                        else -> R.string.updateButtonDefault
                    }
                )
            )
        }

        observeEvent(viewModel.shareFileEvent) {
            // Unlike openFileEvent, this hands the file to openApk with the current context and
            // records no tracking event.
            apkInstaller.openApk(requireContext(), it)
        }

        observeEvent(viewModel.openLinkEvent) {
            ExternalOpener.openUrl(requireActivity(), it.resolveLink(requireContext()))
        }
    }
}
