package cz.garrimex.hry.splash.update.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentUpdateDialogBinding
import mirazo.DefaultMiraZoData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import extensions.observeEvent
import extensions.observeValue
import install.ApkInstaller
import javax.inject.Inject
import app.push.PushRouter
import resources.Layouts
import resources.Strings
import tracking.Tracker
import utils.screenName
import utils.share

@AndroidEntryPoint
class UpdateDialogFragment :
    BaseHiltDialogFragment<FragmentUpdateDialogBinding, UpdateDialogViewModel>(
        layoutId = Layouts.updateDialog,
        viewModelFactory = UpdateDialogViewModel::class
    ), MiraZoListener {

    @Inject
    override lateinit var tracker: Tracker

    @Inject
    lateinit var apkInstaller: ApkInstaller

    override lateinit var currentScreenData: MiraZoData

    private val args by navArgs<UpdateDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because onViewCreated reads it for tracking, and the lateinit would throw if it
        // were still unset.
        currentScreenData = DefaultMiraZoData(
            screenName("splashScreen", VerticalCode.NO_VERTICAL),
            ScreenType.WELCOME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot dismiss the dialog, so the user has to act on the
        // update.
        isCancelable = false
        tracker.trackUpdateDialogImpression(
            currentScreen = currentScreenData,
            message = args.updateAndPayload.update.message
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // Tracked with view = true before routing. first() throws on an empty list, so the event
        // must carry at least one payload.
        observeEvent(viewModel.payloads) {
            tracker.trackUpdateDialog(
                currentScreen = currentScreenData,
                message = args.updateAndPayload.update.message,
                view = true
            )
            PushRouter.startFromPush(context = this, payload = it.first())
        }

        observeEvent(viewModel.openFileEvent) {
            // Tracked with view = false before the path is passed to the installer.
            tracker.trackUpdateDialog(
                currentScreen = currentScreenData,
                message = args.updateAndPayload.update.message,
                view = false
            )
            apkInstaller.downloadPath(it)
        }

        // Only the value 3 switches to the alternate label. Every other value shows the default.
        observeValue(viewModel.progressPercent) {
            binding.updateButton.setText(
                getString(
                    when (it) {
                        3 -> Strings.updateButtonAlternate
                        else -> Strings.updateButtonDefault
                    }
                )
            )
        }

        observeEvent(viewModel.openLinkEvent) {
            apkInstaller.install(requireContext(), it)
        }

        observeEvent(viewModel.shareFileEvent) {
            share(link = it.resolveLink(requireContext()))
        }
    }
}
