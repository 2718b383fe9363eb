package cz.garrimex.core.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(
    context: Context,
    columns: Int,
) : GridLayoutManager(context, columns) {
    /**
     * Only change from GridLayoutManager: i2 always returns false.
     */
    override fun i2(): Boolean = false
}
