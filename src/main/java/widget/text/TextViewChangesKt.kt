package widget.text

import android.widget.TextView
import app.observable.ValueObservable

/**
 * Creates a [ValueObservable] of text change events for the given [TextView] or any of
 * its subclasses.
 */
fun TextView.textChanges(): ValueObservable<CharSequence> {
    // Each call builds a new observable around this view.
    return TextChangesFactory.create(this)
}
