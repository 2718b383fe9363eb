/*
 * Shows the restricted-user dialog and carries out its view model's two events. The view-model
 * wiring comes from the base class. Each open-URL event opens a link built from a string resource,
 * and each navigate-back event pops the dialog from the navigation stack.
 */
package cz.garrimex.hry.user.ui.restrictions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.hry.R
import app.databinding.RestrictionsBaseBinding
import extensions.openUri
import app.utils.UrlBuilder
import core.extensions.ensureDestinationPopped
import core.extensions.observeEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RestrictedUserDialogFragment : HiltRestrictedUserFragment<RestrictionsBaseBinding, RestrictedUserDialogViewModel>(
    R.layout.dialog_restricted_user, RestrictedUserDialogViewModel::class
) {

    @Inject
    lateinit var uriFormatter: UrlBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after the base setup, so viewModel is ready to use.
        observeViewModel()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.openUrlEvent) {
            // The link comes from the injected builder rather than the event, which carries no
            // data.
            openUri(uriFormatter.buildUrl(R.string.restricted_user_url))
        }

        observeEvent(viewModel.navigateBackEvent) {
            findNavController().ensureDestinationPopped()
        }
    }
}
