/*
 * A fragment whose only specialization is supplying the Facebook title string resource.
 */
package cz.garrimex.hry.facebook

import base.BaseFragment
import cz.garrimex.hry.R

class FacebookFragment : BaseFragment() {
    override val titleRes: Int = R.string.facebookTitle
}
