package cz.garrimex.core.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(
    context: Context,
    columns: Int,
) : GridLayoutManager(context, columns) {
    /**
     * Only change from GridLayoutManager: supportsPredictiveItemAnimations always returns false.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
