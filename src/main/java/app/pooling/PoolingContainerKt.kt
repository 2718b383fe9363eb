package app.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

/**
 * Pooling state and listeners are stored as view tags, so any View can take part without
 * subclassing.
 */
object PoolingContainerKt {

    /**
     * Returns `true` if this view is marked as a [pooling container][setPoolingContainer].
     */
    @JvmStatic
    val View.isPoolingContainer: Boolean
        get() = getTag(poolingTagKey) as? Boolean ?: false

    /**
     * Returns `true` if this View is nested within an explicitly set
     * [pooling container][setPoolingContainer].
     */
    @JvmStatic
    val View.isWithinPoolingContainer: Boolean
        get() = ancestors.any { it is View && it.isPoolingContainer }

    /**
     * Marks this view as a pooling container, or clears the mark.
     */
    @JvmStatic
    fun View.setPoolingContainer(value: Boolean) {
        // Any non-Boolean or missing tag under this key reads back as false.
        setTag(poolingTagKey, value)
    }

    /**
     * Notifies the listeners added with [addPoolingContainerListener] on this view and all its
     * descendants that their contents are released.
     */
    @JvmStatic
    fun View.releaseAllViews() {
        // allViews yields this view as well as every descendant, so this view's own listeners run
        // too.
        allViews.forEach { it.getListenerHolder().notifyRelease() }
    }

    /**
     * Notifies the listeners added with [addPoolingContainerListener] on the direct children of
     * this view group that their contents are released.
     */
    @JvmStatic
    fun ViewGroup.releaseDescendants() {
        // Only the first level is notified; grandchildren are not reached.
        children.forEach { it.getListenerHolder().notifyRelease() }
    }

    /**
     * Add a [PoolingContainerListener] to be run when this View is released through
     * [releaseDescendants] or [releaseAllViews].
     *
     * [PoolingContainerListener] listeners will be run in the reverse registration order,
     * with the most recently added listener being the first called.
     */
    @SuppressLint("ExecutorRegistration")
    @JvmStatic
    fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
        getListenerHolder().addListener(listener)
    }

    /**
     * Remove a [PoolingContainerListener] that was previously added via
     * [addPoolingContainerListener]. Callbacks that have already happened will not be undone.
     */
    @SuppressLint("ExecutorRegistration")
    @JvmStatic
    fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
        getListenerHolder().removeListener(listener)
    }

    private val holderTagKey = TagIds.holderTag
    private fun View.getListenerHolder(): PoolingContainerListenerHolder {
        // Creates and stores the holder on first use, so even a release on a view without
        // listeners attaches an empty holder.
        return getTag(holderTagKey) as? PoolingContainerListenerHolder
            ?: PoolingContainerListenerHolder().apply {
                setTag(holderTagKey, this)
            }
    }

    /**
     * Tag keys must be resource ids; setTag(int, Object) throws IllegalArgumentException for any
     * other key.
     */
    private val poolingTagKey = TagIds.poolingTag
}
