/*
 * Shows a fragment whose title is read from the injected repository while the fragment is being
 * constructed.
 */
package cz.garrimex.envelope.facebook

import base.BaseFragment
import facebookdata.FacebookRepository
import org.koin.android.ext.android.inject

class FacebookFragment : BaseFragment() {

    private val repository: FacebookRepository by inject()

    override val title: String = repository.title
}
