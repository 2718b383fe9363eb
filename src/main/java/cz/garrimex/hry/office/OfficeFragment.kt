/*
 * Supplies the fragment_office layout resource to the ContentFragment base class.
 */
package cz.garrimex.hry.office

import cz.garrimex.hry.R
import content.ContentFragment

class OfficeFragment : ContentFragment() {
    override val layoutRes = R.layout.fragment_office
}
