package recycler

import androidx.databinding.ViewDataBinding

/**
 * Holder of a data-binding row. bind hands the item to the layout's item variable (id 1 in the
 * generated bindings) and runs the pending bindings at once.
 */
open class BindingViewHolder<out T, B : ViewDataBinding>(val binding: B) : BaseViewHolder<T>(binding.root) {

    fun binding(): B = binding

    /** The item last bound, or null before the first bind. */
    var item: @UnsafeVariance T? = null
        private set

    override fun bind(data: @UnsafeVariance T) {
        item = data
        binding.setVariable(ITEM_VARIABLE_ID, data)
        binding.executePendingBindings()
    }

    companion object {
        const val ITEM_VARIABLE_ID = 1
    }
}
