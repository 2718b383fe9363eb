/*
 * An image-load callback whose three hooks default to no-ops, so an implementer overrides only the
 * ones it needs.
 */
package imageloading

import android.graphics.drawable.Drawable

interface LoadCallback {

    fun onResult(result: Drawable) {}
    fun onError(error: Drawable) {}
    fun onPlaceholder(placeholder: Drawable?) {}
}
