/*
 * Treats the keyboard as shown when the IME bottom inset is positive; false when no root insets
 * exist.
 */
package core.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

val View.isKeyboardVisible: Boolean
	get() {
		return ViewCompat.getRootWindowInsets(this)
			?.getInsets(WindowInsetsCompat.Type.ime())
			?.let { imeInsets ->
				imeInsets.bottom > 0
			} ?: false
	}
