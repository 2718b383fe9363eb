/*
 * Abstract base for drawer fragments that supply a content layout id. onCreate installs that
 * layout through FragmentUtils and then calls ensureDestinationPopped on the fragment's
 * NavController.
 */
package app.drawer

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseComposeFragment
import core.extensions.ensureDestinationPopped
import app.utils.FragmentUtils

abstract class DrawerWebPageFragment: BaseComposeFragment() {

    abstract fun getContentLayoutId(): Int

    @Composable
    override fun drawContent() {
        // The Compose content is only an empty full-width Spacer.
        Spacer(modifier = Modifier.fillMaxWidth())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils.setContentLayout(this, getContentLayoutId())
        findNavController().ensureDestinationPopped()
    }
}
