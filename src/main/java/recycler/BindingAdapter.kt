package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter over data-binding rows. By default every row inflates layoutId and binds the item to
 * it; adapters with several row kinds override getItemViewType and onCreateViewHolder. Payloads go
 * to holders that are PayloadHandlers; when they do not apply them the row is bound again.
 */
abstract class BindingAdapter<T : Any>(
    @LayoutRes private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder<T>>(diffCallback) {

    protected fun <B : ViewDataBinding> inflate(parent: ViewGroup, @LayoutRes layout: Int): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)

    protected fun createBinding(parent: ViewGroup): ViewDataBinding = inflate(parent, layoutId)

    protected fun <B : ViewDataBinding> inflateBinding(parent: ViewGroup): B = inflate(parent, layoutId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BindingViewHolder<T, ViewDataBinding>(createBinding(parent))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is PayloadHandler && holder.bindPayloads(payloads)) {
            return
        }
        onBindViewHolder(holder, position)
    }

    fun setItems(items: List<T>?) {
        submitList(items)
    }

    /**
     * Submits the items and runs onCommitted once the new list is shown.
     */
    fun submitItems(items: List<T>?, onCommitted: () -> Unit) {
        submitList(items) { onCommitted() }
    }
}
