package cz.garrimex.hry.facebook

import base.BaseFragment
import app.base2.StringIds

/**
 * Screen whose only customization here is its title string resource.
 */
class FacebookFragment : BaseFragment() {
    override val titleRes: Int = StringIds.facebookTitle
}
