/*
 * A LoadCallback that also supplies a view of type T.
 */
package imageloading

import android.view.View

interface ViewLoadCallback<T : View> : LoadCallback {

    fun getView(): T
}
