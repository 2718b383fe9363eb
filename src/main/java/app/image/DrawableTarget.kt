/*
 * A Coil Target that can also supply its current drawable.
 */
package app.image

import android.graphics.drawable.Drawable
import coil.target.Target

interface DrawableTarget: Target {

    fun getDrawable(): Drawable

}
