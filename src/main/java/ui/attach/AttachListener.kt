/*
 * Runs the attach or detach callback when a RecyclerView child that contains a view with viewId
 * enters or leaves the window.
 */
package ui.attach

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AttachListener(
    private val viewId: Int,
    private val attachAction: (Unit) -> Unit,
    private val detachAction: (Unit) -> Unit
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        findChild(view)?.also {
            attachAction(Unit)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        findChild(view)?.also {
            detachAction(Unit)
        }
    }

    /**
     * Also matches the child itself when its own id is viewId.
     */
    private fun findChild(view: View): View? = view.findViewById(viewId)
}
