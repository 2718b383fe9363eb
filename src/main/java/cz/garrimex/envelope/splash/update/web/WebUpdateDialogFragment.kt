/*
 * Runs a web update inside a non-cancelable splash dialog. The view model starts the update, and
 * its events then drive downloading, installing and moving on to the main activity. A numeric
 * status picks the text that is shown. The injected installer does the downloading and installing.
 */
package cz.garrimex.envelope.splash.update.web

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import coroutines.launchSafely
import cz.garrimex.envelope.splash.activity.SplashActivity
import databinding.DialogWebUpdateBinding
import extensions.observeLiveEvents
import extensions.observeValue
import installer.UpdateInstaller
import org.koin.android.ext.android.inject
import resources.LayoutIdConstants
import resources.StringIds
import webupdate.WebUpdateViewModel

class WebUpdateDialogFragment : BaseFragment<WebUpdateViewModel>(
    LayoutIdConstants.dialog_web_update,
    viewModelClass = WebUpdateViewModel::class
) {

    private val installer: UpdateInstaller by inject()

    private fun observeViewModel() {
        with(viewModel) {
            observeLiveEvents(openMainEvent) {
                (requireActivity() as? SplashActivity)?.openMainActivity()
            }

            observeLiveEvents(downloadEvent) { info ->
                lifecycleScope.launchSafely {
                    installer.download(info)
                }
            }

            observeValue(updateStatus) { status ->
                (binding as DialogWebUpdateBinding).statusText.setText(
                    getString(
                        when (status) {
                            // Only status 3 has its own text; every other code, including unknown
                            // ones, shows the default string.
                            3 -> StringIds.web_update_status_three
                            else -> StringIds.web_update_status_default
                        }
                    )
                )
            }

            observeLiveEvents(installEvent) {
                // requireContext throws if the fragment is no longer attached when the install
                // event arrives.
                installer.install(requireContext(), it)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        isCancelable = false

        viewModel.startUpdate()

        observeViewModel()
    }
}
