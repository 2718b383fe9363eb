package recycler

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder of the binding adapters. The item type is covariant so a holder of a sub type can be
 * handed out where the adapter's item type is asked for; the adapter binds each holder only with
 * items of its own view type.
 */
abstract class BaseViewHolder<out T>(view: View) : RecyclerView.ViewHolder(view) {

    val context: Context
        get() = itemView.context

    open fun bind(data: @UnsafeVariance T) {
    }
}
