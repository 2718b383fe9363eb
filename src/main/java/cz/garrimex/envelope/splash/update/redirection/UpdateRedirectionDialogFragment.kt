/*
 * Dialog that shows a redirection screen and, as soon as its view exists, forwards the update to
 * either the store or the browser destination.
 */
package cz.garrimex.envelope.splash.update.redirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeDialog
import components.RedirectionScreen
import extensions.navigateTo
import navargs.UpdateRedirectionArgs

class UpdateRedirectionDialogFragment : BaseComposeDialog() {

    /**
     * Despite the name, this holds navigation arguments; update is read from them.
     */
    private val viewModel: UpdateRedirectionArgs by navArgs()

    @Composable
    override fun ComposeScreen() {
        RedirectionScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val update = viewModel.update
        // An update with isStoreDistribution true goes to toStore, and false goes to toBrowser;
        // the same Update is passed either way.
        val direction = if (update.isStoreDistribution)
            UpdateRedirectionDirections.toStore(update)
        else
            UpdateRedirectionDirections.toBrowser(update)
        findNavController().navigateTo(direction)
    }
}
