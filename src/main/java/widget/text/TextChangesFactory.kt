/*
 * Builds a text-change observable for a TextView, exposing it only as ValueObservable.
 */
package widget.text

import android.widget.TextView
import app.observable.ValueObservable

internal object TextChangesFactory {
    fun create(view: TextView): ValueObservable<CharSequence> {
        return TextViewTextChangeObservable(view)
    }
}
