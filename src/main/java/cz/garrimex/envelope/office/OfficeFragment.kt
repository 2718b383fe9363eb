/*
 * Displays an office screen whose title comes from the injected view model.
 */
package cz.garrimex.envelope.office

import fragments.OfficeBaseFragment
import officedata.OfficeViewModel
import org.koin.android.ext.android.inject

class OfficeFragment : OfficeBaseFragment() {

    private val viewModel: OfficeViewModel by inject()

    // Resolved once, when the fragment is created
    private val officeTitle = viewModel.getOfficeTitle()

    override fun getTitle(): String = officeTitle
}
