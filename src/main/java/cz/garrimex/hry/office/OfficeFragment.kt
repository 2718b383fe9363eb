package cz.garrimex.hry.office

import app.base2.ResourceIds2
import content.ContentFragment

class OfficeFragment : ContentFragment() {
    /**
     * The only thing this screen adds to ContentFragment is its layout.
     */
    override val layoutRes = ResourceIds2.office
}
