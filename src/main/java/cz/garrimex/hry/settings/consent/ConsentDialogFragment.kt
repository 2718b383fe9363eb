/*
 * Shows a consent dialog that cannot be cancelled by the user, records when it was shown, and
 * reacts to one-shot events from ConsentViewModel. onViewCreated builds the tracking data before
 * anything reads it, because both the impression call and the skip handler use the lateinit
 * currentScreenData. A consentSkipped event tracks the outcome and pops this navigation
 * destination. A closeEvent opens a URL built from a string resource. An errorEvent shows a
 * snackbar, but only when the host is MainActivity.
 */
package cz.garrimex.hry.settings.consent

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.AbstractConsentBinding
import app.utils.UrlBuilder
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import extensions.ExternalOpener
import cz.garrimex.hry.settings.formatPurposeLabel
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.bravovel.model.Purpose
import javax.inject.Inject
import mirazo.GameListTrackingData
import mirazo.MiraZoData
import mirazo.MiraZoListener
import tracking.Tracker
import utils.screenName

class ConsentDialogFragment :
        ConsentDialogFragmentBase<AbstractConsentBinding, ConsentViewModel>(
                R.layout.dialog_consent,
                ConsentViewModel::class), MiraZoListener {

    @Inject
    lateinit var uriFormatter: UrlBuilder

    @Inject
    override lateinit var tracker: Tracker

    override lateinit var currentScreenData: MiraZoData

    private fun observeViewModel() {
        observeEvent(viewModel.consentSkipped) {
            // it is the event's Boolean: true when the user skipped, false after a successful
            // consent update.
            tracker.trackConsentDialog(
                    currentScreenData,
                    getString(R.string.consentScreenTitle),
                    it)
            // This is the dialog's only exit path, because cancelling is disabled below.
            findNavController().ensureDestinationPopped()
        }
        observeEvent(viewModel.closeEvent) {
            ExternalOpener.openUri(requireActivity(), uriFormatter.buildUrl(R.string.resource_faq_url))
        }
        observeEvent(viewModel.errorEvent) {
            val errorMessage = requireContext().formatPurposeLabel(Purpose.WEB_MARKETING)
            (activity as? MainActivity)?.showSnackbar(errorMessage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the impression is tracked and before any event can fire, since reading an
        // uninitialized lateinit property throws.
        currentScreenData = GameListTrackingData(
                screenName("listOfGames", VerticalCode.GAME),
                null
        )
        // Back presses and outside taps no longer dismiss the dialog, so only the view model's
        // events can close it.
        isCancelable = false
        viewModel.recordConsentTime()
        tracker.trackConsentImpression(
                currentScreenData,
                getString(R.string.consentScreenTitle))
        observeViewModel()
    }
}
